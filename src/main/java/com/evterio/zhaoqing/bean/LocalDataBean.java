/*
 * Holds the item list parsed from a JSON asset. Each item has a display name and an icon resource
 * name, and neither can be changed from outside, because there are no setters.
 */
package com.evterio.zhaoqing.bean;

import java.util.List;

/**
 * assets/local_data.json：分享弹框的条目
 */
public class LocalDataBean {
    /**
     * Null until filled, and getData returns it as stored, so callers must handle null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * Name of the mipmap shown as the item's icon.
         */
        private String resourceName;

        public String getName() {
            return name;
        }

        public String getResourceName() {
            return resourceName;
        }
    }
}
