/*
 * Models the short video list reply. data wraps list_rows, and each row holds its title,
 * description, section ids, infoid, like flag and an info object with the video's counters, cover,
 * video address and ronghehao details. The nesting runs four levels deep, from DataBean to
 * ListRowsBean to InfoBean to VideoBean or RonghehaoBean. Any level may be null, so readers check
 * at each step. Beside the reply fields, each row has an isPreload boolean with setPreload to
 * change it after the row is built.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;
import java.util.List;

/**
 * 短视频列表
 */

public class VideoDetailResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Returns the stored list itself, null included, so changes made through it are seen by
         * every holder of this object.
         */
        private List<ListRowsBean> list_rows;

        public List<ListRowsBean> getList_rows() {
            return list_rows;
        }

        public void setList_rows(List<ListRowsBean> list_rows) {
            this.list_rows = list_rows;
        }

        public static class ListRowsBean {
            private String title;
            private String description;
            /**
             * Each row carries three int ids: section_content_id, section_id and infoid. InfoBean
             * also has its own id, and nothing here checks that infoid and that id agree.
             */
            private int section_content_id;
            private int section_id;
            private int infoid;
            /**
             * is_like sits on the row while like_num sits on InfoBean, so a view showing both
             * reads them from two objects and must update both to keep them consistent.
             */
            private int is_like;
            /**
             * isPreload defaults to false. Its accessors are isPreload() and setPreload(), so bean
             * introspection names the property preload even though the field is named isPreload.
             */
            private boolean isPreload;
            private InfoBean info;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getSection_content_id() {
                return section_content_id;
            }

            public void setSection_content_id(int section_content_id) {
                this.section_content_id = section_content_id;
            }

            public int getSection_id() {
                return section_id;
            }

            public void setSection_id(int section_id) {
                this.section_id = section_id;
            }

            public int getInfoid() {
                return infoid;
            }

            public void setInfoid(int infoid) {
                this.infoid = infoid;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public boolean isPreload() {
                return isPreload;
            }

            public void setPreload(boolean isPreload) {
                this.isPreload = isPreload;
            }

            public InfoBean getInfo() {
                return info;
            }

            public void setInfo(InfoBean info) {
                this.info = info;
            }

            /**
             * Holds the video's own data; unset counters read 0, and unset thumb, video and
             * ronghehao stay null.
             */
            public static class InfoBean {
                private int id;
                private int comment_num;
                private int like_num;
                private int share_num;
                private String thumb;
                /**
                 * ronghehao_id is an int here, as in UserInfoResp, but a String in
                 * SmallLiveListResp.
                 */
                private int ronghehao_id;
                private VideoBean video;
                private RonghehaoBean ronghehao;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getComment_num() {
                    return comment_num;
                }

                public void setComment_num(int comment_num) {
                    this.comment_num = comment_num;
                }

                public int getLike_num() {
                    return like_num;
                }

                public void setLike_num(int like_num) {
                    this.like_num = like_num;
                }

                public int getShare_num() {
                    return share_num;
                }

                public void setShare_num(int share_num) {
                    this.share_num = share_num;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public int getRonghehao_id() {
                    return ronghehao_id;
                }

                public void setRonghehao_id(int ronghehao_id) {
                    this.ronghehao_id = ronghehao_id;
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
                 * A different VideoBean from those in SmallLiveListResp and TouTiaoListResp; it
                 * has only the video string and no duration.
                 */
                public static class VideoBean {
                    private String video;

                    public String getVideo() {
                        return video;
                    }

                    public void setVideo(String video) {
                        this.video = video;
                    }
                }

                public static class RonghehaoBean {
                    /**
                     * is_subscribe is an int flag that reads 0 when the reply omits it. Nothing
                     * here changes it when the state changes, so callers that track the state
                     * write it back with setIs_subscribe.
                     */
                    private int is_subscribe;
                    private String image;
                    private String name;

                    public int getIs_subscribe() {
                        return is_subscribe;
                    }

                    public void setIs_subscribe(int is_subscribe) {
                        this.is_subscribe = is_subscribe;
                    }

                    public String getImage() {
                        return image;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }
    }
}
