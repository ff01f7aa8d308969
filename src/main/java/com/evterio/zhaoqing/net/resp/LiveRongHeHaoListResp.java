/*
 * Carries a list of entries, each holding a url, images, an icon, a title and an int isType. Only
 * the item type DataBean implements Serializable, so single items can go through Java
 * serialization while the wrapping response is not marked that way.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;
import java.io.Serializable;
import java.util.List;

/**
 * 电视直播频道
 */

public class LiveRongHeHaoListResp extends BaseResp {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String or an int, so an item serializes with default Java serialization and
     * no custom handling.
     */
    public static class DataBean implements Serializable {
        private String url;
        /**
         * Held as an int with no fixed set of values enforced here; reads 0 when unset.
         */
        private int isType;
        private String images;
        private String icon;
        private String title;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getIsType() {
            return isType;
        }

        public void setIsType(int isType) {
            this.isType = isType;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
