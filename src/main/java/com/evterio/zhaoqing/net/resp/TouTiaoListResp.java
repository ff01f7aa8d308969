/*
 * Models the headline news list reply. Here data is directly a list of items rather than an object
 * wrapping list_rows, as in the video list replies. Each DataBean holds one item's id, title,
 * target url, several forms of the publish time, image type and list, pinned flag, counters and
 * optional video and ronghehao objects. Values are stored exactly as received: nothing here
 * formats times, parses numbers or checks which image or video fields fit the item's imagetype.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;
import java.util.List;

/**
 * 头条新闻列表
 */

public class TouTiaoListResp extends BaseResp {
    /**
     * Null when the reply carries no data; callers that check size must treat null and an empty
     * list as separate cases.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String app_target_url;
        /**
         * The publish time arrives as format_time, the full publishtime, and its day, month and
         * year parts held separately. A view can therefore show the parts without parsing
         * publishtime. None is derived from another here, so they can disagree if the source
         * values do.
         */
        private String format_time;
        private String publishtime;
        private String publishtime_D;
        private String publishtime_M;
        private String publishtime_Y;
        /**
         * imagetype is a string, not a number or enum, and nothing here ties it to the size of
         * image_list; any match between the two is up to the code that reads both.
         */
        private String imagetype;
        /**
         * is_stick is an int flag that reads 0 when absent.
         */
        private int is_stick;
        private int like_num;
        private int comment_num;
        /**
         * id and section_content_id are separate ints; both read 0 when absent, which a caller
         * cannot tell from a real 0.
         */
        private int section_content_id;
        /**
         * A list of image strings; it is null when the reply has none, so readers check before
         * indexing.
         */
        private List<String> image_list;
        private VideoBean video;
        private RonghehaoBean ronghehao;

        /**
         * Explicit no-argument constructor, the same one Java would supply by default.
         */
        public DataBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getApp_target_url() {
            return app_target_url;
        }

        public void setApp_target_url(String app_target_url) {
            this.app_target_url = app_target_url;
        }

        public String getFormat_time() {
            return format_time;
        }

        public void setFormat_time(String format_time) {
            this.format_time = format_time;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public void setPublishtime(String publishtime) {
            this.publishtime = publishtime;
        }

        public String getPublishtime_D() {
            return publishtime_D;
        }

        public void setPublishtime_D(String publishtime_D) {
            this.publishtime_D = publishtime_D;
        }

        public String getPublishtime_M() {
            return publishtime_M;
        }

        public void setPublishtime_M(String publishtime_M) {
            this.publishtime_M = publishtime_M;
        }

        public String getPublishtime_Y() {
            return publishtime_Y;
        }

        public void setPublishtime_Y(String publishtime_Y) {
            this.publishtime_Y = publishtime_Y;
        }

        public String getImagetype() {
            return imagetype;
        }

        public void setImagetype(String imagetype) {
            this.imagetype = imagetype;
        }

        public int getIs_stick() {
            return is_stick;
        }

        public void setIs_stick(int is_stick) {
            this.is_stick = is_stick;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public int getSection_content_id() {
            return section_content_id;
        }

        public void setSection_content_id(int section_content_id) {
            this.section_content_id = section_content_id;
        }

        public List<String> getImage_list() {
            return image_list;
        }

        public void setImage_list(List<String> image_list) {
            this.image_list = image_list;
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
         * duration is an int with no unit stated in this code; it reads 0 when the reply has none.
         */
        public static class VideoBean {
            private String video;
            private int duration;

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }

        /**
         * Only the name is kept for this item's ronghehao, unlike the fuller ronghehao objects in
         * the video replies.
         */
        public static class RonghehaoBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
