/*
 * Models the service page reply as a list of entries, each with a name, introduce text, a logo
 * string and a page_route string. All four are strings kept as received, and missing values stay
 * null. This class neither resolves page_route nor loads logo.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;
import java.util.List;

/**
 * 服务（动态）页面
 */

public class TrendsPageResp extends BaseResp {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String introduce;
        private String logo;
        /**
         * A route string handed on unchanged; nothing here checks that it names a known page.
         */
        private String page_route;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPage_route() {
            return page_route;
        }

        public void setPage_route(String page_route) {
            this.page_route = page_route;
        }
    }
}
