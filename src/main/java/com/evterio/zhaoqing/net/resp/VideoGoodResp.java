/*
 * Models the selectable goods reply, where the list sits two data levels down: the outer data
 * holds DataBean, whose own data holds DataBean2, whose list holds the goods. A reader goes
 * getData().getData().getList() and must check each step for null. Each listBean keeps sku_id,
 * name, image and price as strings.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;
import java.util.List;

/**
 * 可选商品
 */

public class VideoGoodResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private DataBean2 data;

        public DataBean2 getData() {
            return data;
        }

        public void setData(DataBean2 data) {
            this.data = data;
        }

        public static class DataBean2 {
            private List<listBean> list;

            public List<listBean> getList() {
                return list;
            }

            public void setList(List<listBean> list) {
                this.list = list;
            }
        }
    }

    public static class listBean {
        private String sku_id;
        private String goods_name;
        private String goods_image;
        /**
         * price is a String, so any arithmetic or formatting needs a parse by the caller.
         */
        private String price;

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
