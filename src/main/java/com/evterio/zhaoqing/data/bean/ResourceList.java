/*
 * The outer class only serves as a namespace for the nested NamedResource.
 */
package com.evterio.zhaoqing.data.bean;

/**
 * 本地资源列表的条目。
 */
public class ResourceList {

    /**
     * 一个带名字的本地资源：name是显示的文字，resource是mipmap的资源名。
     */
    public static class NamedResource {
        private final String name;
        /**
         * Both fields are final and set once in the constructor, and a null argument is stored as
         * given.
         */
        private final String resource;

        public NamedResource(String name, String resource) {
            this.name = name;
            this.resource = resource;
        }

        public String getName() {
            return name;
        }

        public String getResource() {
            return resource;
        }
    }
}
