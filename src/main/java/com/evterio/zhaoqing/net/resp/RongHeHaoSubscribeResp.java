/*
 * Carries subscribed content under data.list_rows. Each ListRowsBean holds an id, a title, a
 * target url, a thumbnail, an image type and list, an update time, like and collect flags, and
 * nested VideoBean and RonghehaoBean objects. A caller walks getData().getList_rows(), then reads
 * getVideo() and getRonghehao() on each row, and either of these can be null. Rows are plain
 * holders, and nothing here derives one field from another.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;
import java.util.List;

/**
 * 订阅的融合号内容
 */

public class RongHeHaoSubscribeResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set and not copied on get.
         */
        private List<ListRowsBean> list_rows;

        public List<ListRowsBean> getList_rows() {
            return list_rows;
        }

        public void setList_rows(List<ListRowsBean> list_rows) {
            this.list_rows = list_rows;
        }

        /**
         * One content item. Its nested ronghehao object carries a name, desc and image next to the
         * item's own fields.
         */
        public static class ListRowsBean {
            private int id;
            private String title;
            private String app_target_url;
            /**
             * thumb is a single String, separate from image_list, and nothing ties their contents
             * together.
             */
            private String thumb;
            /**
             * Spelled image_type here but imagetype in MenuPageResp's SectionListBean, so the bean
             * properties differ by name across the two types.
             */
            private String image_type;
            /**
             * Held as a String, not parsed into a date or number.
             */
            private String updatetime;
            /**
             * Null until set and returned by reference; an empty list and a null one are different
             * states.
             */
            private List<String> image_list;
            /**
             * is_like and is_collect are ints, not booleans. A toggle written against them must
             * choose the numbers it stores, and unset reads 0.
             */
            private int is_like;
            private int is_collect;
            /**
             * Null unless set, so getVideo().getDuration() needs a null check first.
             */
            private VideoBean video;
            /**
             * Null unless set; getRonghehao().getName() needs the same guard as the video path.
             */
            private RonghehaoBean ronghehao;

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

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getImage_type() {
                return image_type;
            }

            public void setImage_type(String image_type) {
                this.image_type = image_type;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public List<String> getImage_list() {
                return image_list;
            }

            public void setImage_list(List<String> image_list) {
                this.image_list = image_list;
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
             * Has the same fields as the VideoBean in MenuPageResp, but it is a distinct nested
             * type and can't be assigned to that one.
             */
            public static class VideoBean {
                private String video;
                /**
                 * Reads 0 when unset, so 0 can't mark an unknown duration apart from a real 0.
                 */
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
             * Has desc and image besides name, so it carries more than MenuPageResp's
             * RonghehaoBean, which holds only a name.
             */
            public static class RonghehaoBean {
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
}
