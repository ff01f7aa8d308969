/*
 * Carries the menu as a list of DataBean groups. Each group has a String key and a list of
 * PagesBean pages holding id, name, type and target. Nothing here indexes groups by key, so
 * finding one means scanning the list, and repeated keys are kept as given.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;
import java.util.List;

/**
 * 菜单
 */

public class MenuResp extends BaseResp {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Plain String with no uniqueness enforced here; two groups may carry the same key.
         */
        private String key;
        private List<PagesBean> pages;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public List<PagesBean> getPages() {
            return pages;
        }

        public void setPages(List<PagesBean> pages) {
            this.pages = pages;
        }

        /**
         * One page entry of a group, kept in the order it was set.
         */
        public static class PagesBean {
            private int id;
            private String name;
            /**
             * type and target are both free Strings; nothing here checks that a target fits a
             * given type.
             */
            private String type;
            private String target;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTarget() {
                return target;
            }

            public void setTarget(String target) {
                this.target = target;
            }
        }
    }
}
