/*
 * Models a comment page as data, then list_rows, then one row per comment holding its text, an
 * updatetime and a nested user with avatar and nickname. The class only stores values and converts
 * nothing, so updatetime keeps whatever long the response carried.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;
import java.util.List;

/**
 * 评论列表
 */

public class CommentListResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when not set, not an empty list, so check it before iterating.
         */
        private List<ListRowsBean> list_rows;

        public List<ListRowsBean> getList_rows() {
            return list_rows;
        }

        public void setList_rows(List<ListRowsBean> list_rows) {
            this.list_rows = list_rows;
        }

        public static class ListRowsBean {
            private String content;
            /**
             * A long with no unit conversion here; it reads 0 if never set.
             */
            private long updatetime;
            /**
             * May be null, so reading avatar or nickname needs a check on the user first.
             */
            private UserBean user;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(long updatetime) {
                this.updatetime = updatetime;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public static class UserBean {
                private String avatar;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }
        }
    }
}
