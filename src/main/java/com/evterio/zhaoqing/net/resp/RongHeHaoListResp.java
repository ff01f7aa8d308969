/*
 * Carries ronghehao entries under data.list_rows, each with ronghehao_id, name, image, desc and
 * app_target_url. Its row shape matches RongHeHaoSubscribeHeaderResp's ListRowsBean without
 * is_subscribe and imageResource. The two are still separate classes, so rows can't be passed
 * between them without copying fields one by one.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;
import java.util.List;

/**
 * 融合号列表
 */

public class RongHeHaoListResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Returned as the stored instance, not a copy; null until set.
         */
        private List<ListRowsBean> list_rows;

        public List<ListRowsBean> getList_rows() {
            return list_rows;
        }

        public void setList_rows(List<ListRowsBean> list_rows) {
            this.list_rows = list_rows;
        }

        /**
         * One entry, held in the list in the order it was set, with no sorting or de-duplication.
         */
        public static class ListRowsBean {
            /**
             * Named ronghehao_id rather than id, so code that calls getId() on other row types
             * can't be reused here.
             */
            private int ronghehao_id;
            private String name;
            private String image;
            private String desc;
            private String app_target_url;

            public int getRonghehao_id() {
                return ronghehao_id;
            }

            public void setRonghehao_id(int ronghehao_id) {
                this.ronghehao_id = ronghehao_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getApp_target_url() {
                return app_target_url;
            }

            public void setApp_target_url(String app_target_url) {
                this.app_target_url = app_target_url;
            }
        }
    }
}
