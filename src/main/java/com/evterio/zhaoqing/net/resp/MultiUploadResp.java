/*
 * Carries the data of one upload step as five Strings in one DataBean: upload_id, key, parts, url
 * and cover. No field is checked or combined here, and callers read each value directly.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;

/**
 * 分片上传
 */

public class MultiUploadResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Held as text, so whatever format is set is kept unchanged; null until set.
         */
        private String upload_id;
        private String key;
        /**
         * parts is a single String, not a list, so any splitting into pieces is left to the
         * caller.
         */
        private String parts;
        private String url;
        private String cover;

        public String getUpload_id() {
            return upload_id;
        }

        public void setUpload_id(String upload_id) {
            this.upload_id = upload_id;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getParts() {
            return parts;
        }

        public void setParts(String parts) {
            this.parts = parts;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
