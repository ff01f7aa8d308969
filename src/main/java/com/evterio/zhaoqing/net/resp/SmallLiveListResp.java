/*
 * Models the reply of the small vertical video list: the base code and message, then data holding
 * list_rows, where each row carries one video's title, cover, counters and nested video and
 * ronghehao objects. Rows and their nested objects implement Serializable, so a single row can be
 * handed on through Java serialization, but the outer DataBean cannot. When the reply omits a
 * value, numeric fields stay 0 and strings and objects stay null, so callers check getVideo() and
 * getRonghehao() before reading them.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;
import java.io.Serializable;
import java.util.List;

/**
 * 小视频（竖屏）列表
 */

public class SmallLiveListResp extends BaseResp {
    /**
     * Null until set; a reply without data leaves getData() returning null, so callers check it
     * before reaching list_rows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps one page of rows; getList_rows() returns whatever was stored, null included, without
     * copying.
     */
    public static class DataBean {
        private List<listRowsBean> list_rows;

        public List<listRowsBean> getList_rows() {
            return list_rows;
        }

        public void setList_rows(List<listRowsBean> list_rows) {
            this.list_rows = list_rows;
        }
    }

    /**
     * A row serializes as a whole only because VideoBean and RonghehaoBean are Serializable too;
     * adding a field whose type is not Serializable would make writing a row throw
     * NotSerializableException.
     */
    public static class listRowsBean implements Serializable {
        private String info_id;
        private String ronghehao_id;
        private String title;
        private String thumb;
        /**
         * The is_ flags are ints rather than booleans, and they read 0 when the reply leaves them
         * out.
         */
        private int is_focus;
        private int is_like;
        private int is_collect;
        /**
         * Unset counters read 0, which looks the same as a real zero.
         */
        private int like_num;
        private int collect_num;
        private int comment_num;
        private int read_num;
        private VideoBean video;
        private RonghehaoBean ronghehao;

        public String getInfo_id() {
            return info_id;
        }

        public void setInfo_id(String info_id) {
            this.info_id = info_id;
        }

        /**
         * No setter is declared for this field in this class, so the class offers no way to change
         * it once the object is filled.
         */
        public String getRonghehao_id() {
            return ronghehao_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public int getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(int is_focus) {
            this.is_focus = is_focus;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public int getRead_num() {
            return read_num;
        }

        public void setRead_num(int read_num) {
            this.read_num = read_num;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public RonghehaoBean getRonghehao() {
            return ronghehao;
        }

        public void setRonghehao(RonghehaoBean ronghehao) {
            this.ronghehao = ronghehao;
        }

        /**
         * Holds the playable address as a plain string in the field video; it is neither checked
         * nor parsed here.
         */
        public static class VideoBean implements Serializable {
            private String video;

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }
        }

        public static class RonghehaoBean implements Serializable {
            private String name;
            private String desc;
            private String image;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
