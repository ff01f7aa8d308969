/*
 * Carries a list of entries. Each entry has an id, link and thumbnail addresses, a name, an admin
 * name and avatar, a start time as text, a view count and an int createtime. A caller reads
 * getData() and walks the DataBean items in list order. Nothing here sorts, filters or checks
 * them, so duplicates and order come through exactly as set. The list and every String field stay
 * null until set, and the int fields read 0.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;
import java.util.List;

/**
 * 直播列表
 */

public class LiveListResp extends BaseResp {
    /**
     * getData returns this same list instance rather than a copy, so a caller that adds or removes
     * items changes this response too.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the list, holding only stored values with no logic.
     */
    public static class DataBean {
        private int id;
        private String linkurl;
        /**
         * Under JavaBeans naming, getApp_target_url and setApp_target_url form a property whose
         * name keeps the underscore. Renaming the field or its accessors changes that property
         * name.
         */
        private String app_target_url;
        private String app_more_content_url;
        private String thumb;
        private String name;
        private String adminAvatar;
        private String adminName;
        /**
         * Start time kept as a String, separate from the int createtime. Nothing here parses one
         * or derives it from the other.
         */
        private String starttime_str;
        /**
         * Plain int count with no bounds check; reads 0 when never set.
         */
        private int views;
        private int createtime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getApp_target_url() {
            return app_target_url;
        }

        public void setApp_target_url(String app_target_url) {
            this.app_target_url = app_target_url;
        }

        public String getApp_more_content_url() {
            return app_more_content_url;
        }

        public void setApp_more_content_url(String app_more_content_url) {
            this.app_more_content_url = app_more_content_url;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAdminAvatar() {
            return adminAvatar;
        }

        public void setAdminAvatar(String adminAvatar) {
            this.adminAvatar = adminAvatar;
        }

        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public String getStarttime_str() {
            return starttime_str;
        }

        public void setStarttime_str(String starttime_str) {
            this.starttime_str = starttime_str;
        }

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }
    }
}
