/*
 * Carries a poster value and a share_url as two Strings in one DataBean; each is set and read on
 * its own.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;

/**
 * 分享海报
 */

public class PosterResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stored and returned as a plain String with no decoding or checks.
         */
        private String poster;
        private String share_url;

        public String getPoster() {
            return poster;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }
}
