/*
 * Models a page of section content: data holds list_rows, and each row carries identifiers,
 * display strings, image strings and an info object with optional video and ronghehao details. The
 * classes only store and return values; they parse, format and validate nothing. The publishtime
 * fields and format_time are separate strings, and nothing here keeps them in step. Nested beans
 * are static, so each level can be built without an outer instance, and every object or list field
 * is null until set.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;
import java.util.List;

/**
 * 稿件列表
 */

public class HomeMainResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null rather than empty when not set.
         */
        private List<ListRowsBean> list_rows;

        public List<ListRowsBean> getList_rows() {
            return list_rows;
        }

        public void setList_rows(List<ListRowsBean> list_rows) {
            this.list_rows = list_rows;
        }

        public static class ListRowsBean {
            /**
             * Two ints identify a row, id and section_content_id. Both read 0 if unset, which
             * cannot be told apart from a real 0 here.
             */
            private int id;
            private String title;
            private String app_target_url;
            /**
             * format_time and the publishtime fields are all Strings, and none is derived from
             * another in this class.
             */
            private String format_time;
            private String publishtime;
            /**
             * publishtime_D, publishtime_M and publishtime_Y are stored separately from
             * publishtime, so a change to one is not reflected in the others.
             */
            private String publishtime_D;
            private String publishtime_M;
            private String publishtime_Y;
            /**
             * imagetype is a String, not an enum or int, so comparisons against it must be string
             * comparisons.
             */
            private String imagetype;
            /**
             * is_stick is an int flag with no boolean accessor; it reads 0 when unset.
             */
            private int is_stick;
            private int section_content_id;
            /**
             * Null when not set, so callers showing images need both a null check and a size
             * check.
             */
            private List<String> images;
            /**
             * info may be null, and inside it video and ronghehao may each be null independently.
             * Reading a video URL from a row therefore needs checks on info and on video.
             */
            private InfoBean info;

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

            public int getSection_content_id() {
                return section_content_id;
            }

            public void setSection_content_id(int section_content_id) {
                this.section_content_id = section_content_id;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public InfoBean getInfo() {
                return info;
            }

            public void setInfo(InfoBean info) {
                this.info = info;
            }

            public static class InfoBean {
                private VideoBean video;
                private RonghehaoBean ronghehao;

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

                public static class VideoBean {
                    private String video;
                    /**
                     * An int with no unit conversion here; it reads 0 when absent.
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
                 * Carries only a name for the ronghehao entry.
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
    }
}
