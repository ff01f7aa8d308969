/*
 * Carries a list of rows under data.list_rows, each with an id, a title, a target url, an image
 * and a time string. Unlike RongHeHaoRecommendListResp it has no has_next field, so a caller
 * paging through results gets no end marker from this type. All values are stored exactly as set,
 * with no checks or derived fields.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;
import java.util.List;

/**
 * 更多专题
 */

public class MoreZhuanTiResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set and returned without copying. An empty list and a missing one are
         * different states a caller has to tell apart.
         */
        private List<ListRowsBean> list_rows;

        public List<ListRowsBean> getList_rows() {
            return list_rows;
        }

        public void setList_rows(List<ListRowsBean> list_rows) {
            this.list_rows = list_rows;
        }

        /**
         * One row. Its getters and setters follow JavaBeans naming, so property names keep their
         * underscores, as in app_target_url and format_time.
         */
        public static class ListRowsBean {
            private int id;
            private String title;
            private String app_target_url;
            private String image;
            /**
             * A String that nothing here parses or reformats.
             */
            private String format_time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getApp_target_url() {
                return app_target_url;
            }

            public void setApp_target_url(String app_target_url) {
                this.app_target_url = app_target_url;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getFormat_time() {
                return format_time;
            }

            public void setFormat_time(String format_time) {
                this.format_time = format_time;
            }
        }
    }
}
