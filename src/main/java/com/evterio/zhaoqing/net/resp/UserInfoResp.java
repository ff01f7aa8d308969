/*
 * Models the user info reply: data holds the user's id, nickname, avatar, mobile, ronghehao_id and
 * four int counts named collect, history, folLow and news. Values are stored as received: numeric
 * fields read 0 when absent and strings stay null.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;

/**
 * 用户信息
 */

public class UserInfoResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * user_id and ronghehao_id are ints here, while SmallLiveListResp stores ronghehao_id as a
         * String, so code joining the two must convert one side.
         */
        private int user_id;
        private String nickname;
        private String avatar;
        private String mobile;
        private int ronghehao_id;
        /**
         * These four ints are counts as received; an unset one reads 0, so a missing count and a
         * true zero look the same.
         */
        private int collect;
        private int history;
        /**
         * The field keeps the mixed-case name folLow, and its accessors match it as getFolLow and
         * setFolLow.
         */
        private int folLow;
        private int news;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getRonghehao_id() {
            return ronghehao_id;
        }

        public void setRonghehao_id(int ronghehao_id) {
            this.ronghehao_id = ronghehao_id;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public int getHistory() {
            return history;
        }

        public void setHistory(int history) {
            this.history = history;
        }

        public int getFolLow() {
            return folLow;
        }

        public void setFolLow(int folLow) {
            this.folLow = folLow;
        }

        public int getNews() {
            return news;
        }

        public void setNews(int news) {
            this.news = news;
        }
    }
}
