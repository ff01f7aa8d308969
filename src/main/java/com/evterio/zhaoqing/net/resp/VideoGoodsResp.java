/*
 * Models the goods linked to a video as a plain list under data, each entry holding an image, a
 * display name, a price and an h5_url, all strings kept as received. It differs from VideoGoodResp
 * in its nesting, which is one level here, and in its field names.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;
import java.util.List;

/**
 * 视频关联商品
 */

public class VideoGoodsResp extends BaseResp {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String sku_image;
        private String show_name;
        private String price;
        /**
         * A web address stored unchanged; nothing here checks or opens it.
         */
        private String h5_url;

        public String getSku_image() {
            return sku_image;
        }

        public void setSku_image(String sku_image) {
            this.sku_image = sku_image;
        }

        public String getShow_name() {
            return show_name;
        }

        public void setShow_name(String show_name) {
            this.show_name = show_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getH5_url() {
            return h5_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }
    }
}
