/*
 * Carries recommended ronghehao rows together with an int has_next. Each row holds an id, a name
 * and an image, plus an isSelect flag that callers set on the row object itself. Only isSelect is
 * meant to change after loading; the other values stay as set.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;
import java.util.List;

/**
 * 推荐融合号
 */

public class RongHeHaoRecommendListResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int rather than a boolean, so it holds whatever number is set; unset reads 0.
         */
        private int has_next;
        private List<ListRowsBean> list_rows;

        public int getHas_next() {
            return has_next;
        }

        public void setHas_next(int has_next) {
            this.has_next = has_next;
        }

        public List<ListRowsBean> getList_rows() {
            return list_rows;
        }

        public void setList_rows(List<ListRowsBean> list_rows) {
            this.list_rows = list_rows;
        }

        public static class ListRowsBean {
            private int id;
            private String name;
            private String image;
            /**
             * Defaults to false. It lives on the row instance, so the flag is lost when the list
             * is replaced by new row objects.
             */
            private boolean isSelect;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * Under JavaBeans naming, isSelect() and setSelect() form a property called select,
             * not isSelect.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
