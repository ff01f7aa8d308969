/*
 * Models one page as a tree. data holds a DataBean whose objects list gives the page's blocks, and
 * each ObjectsBean holds a section_list of SectionListBean entries. Each entry may carry an
 * InfoBean with a VideoBean and a RonghehaoBean. A caller reaches a video address through
 * getData().getObjects().get(i).getSection_list().get(j).getInfo().getVideo().getVideo(), and any
 * link in that chain is null when its value was never set. Every type here only stores values; no
 * method filters, sorts or checks them.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;
import java.util.List;

/**
 * 菜单页面（按 slug 分区）
 */

public class MenuPageResp extends BaseResp {
    /**
     * Null until set; every walk down the tree starts here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Returned as the same list instance, not a copy, so edits by a caller show in this
         * object.
         */
        private List<ObjectsBean> objects;

        public List<ObjectsBean> getObjects() {
            return objects;
        }

        public void setObjects(List<ObjectsBean> objects) {
            this.objects = objects;
        }

        /**
         * One block of the page. slug, name and description label it, and section_list holds its
         * entries in the order they were set.
         */
        public static class ObjectsBean {
            private int id;
            /**
             * Kept as a plain String; nothing here normalizes case or spacing, so comparisons see
             * it exactly as stored.
             */
            private String slug;
            private String name;
            private String description;
            /**
             * Same property name as the field in LiveListResp.DataBean, but a separate field of a
             * separate type.
             */
            private String app_more_content_url;
            /**
             * Returned by reference from getSection_list, so a caller that edits the list changes
             * this block too.
             */
            private List<SectionListBean> section_list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSlug() {
                return slug;
            }

            public void setSlug(String slug) {
                this.slug = slug;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getApp_more_content_url() {
                return app_more_content_url;
            }

            public void setApp_more_content_url(String app_more_content_url) {
                this.app_more_content_url = app_more_content_url;
            }

            public List<SectionListBean> getSection_list() {
                return section_list;
            }

            public void setSection_list(List<SectionListBean> section_list) {
                this.section_list = section_list;
            }

            /**
             * One entry of a block. The String type field sits beside fields for several kinds of
             * content, and nothing here ties which fields are filled to the value of type.
             */
            public static class SectionListBean {
                private int id;
                private String type;
                /**
                 * The appid and path are two independent Strings; setting one neither sets nor
                 * clears the other.
                 */
                private String wx_applet_appid;
                private String wx_applet_path;
                /**
                 * Each class in these responses declares its own app_target_url, so changing it
                 * here affects no other type.
                 */
                private String app_target_url;
                /**
                 * image holds one address and image_list holds several. They are stored
                 * separately, and neither is derived from the other.
                 */
                private String image;
                private String title;
                /**
                 * Shares its name with ObjectsBean.description, but each level keeps its own value
                 * and neither falls back to the other.
                 */
                private String description;
                private String background_color;
                /**
                 * Spelled imagetype here but image_type in RongHeHaoSubscribeResp, so the two bean
                 * properties have different names.
                 */
                private String imagetype;
                /**
                 * A time kept as a String; nothing here parses or reformats it.
                 */
                private String format_time;
                private List<String> image_list;
                /**
                 * section_id and section_content_id are ints separate from id. All three read 0
                 * when unset, so 0 can't mark a missing id apart from a real 0.
                 */
                private int section_id;
                private int section_content_id;
                /**
                 * Null unless set, so code reading getInfo().getVideo() needs a null check at each
                 * step.
                 */
                private InfoBean info;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getWx_applet_appid() {
                    return wx_applet_appid;
                }

                public void setWx_applet_appid(String wx_applet_appid) {
                    this.wx_applet_appid = wx_applet_appid;
                }

                public String getWx_applet_path() {
                    return wx_applet_path;
                }

                public void setWx_applet_path(String wx_applet_path) {
                    this.wx_applet_path = wx_applet_path;
                }

                public String getApp_target_url() {
                    return app_target_url;
                }

                public void setApp_target_url(String app_target_url) {
                    this.app_target_url = app_target_url;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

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

                public String getBackground_color() {
                    return background_color;
                }

                public void setBackground_color(String background_color) {
                    this.background_color = background_color;
                }

                public String getImagetype() {
                    return imagetype;
                }

                public void setImagetype(String imagetype) {
                    this.imagetype = imagetype;
                }

                public String getFormat_time() {
                    return format_time;
                }

                public void setFormat_time(String format_time) {
                    this.format_time = format_time;
                }

                public List<String> getImage_list() {
                    return image_list;
                }

                public void setImage_list(List<String> image_list) {
                    this.image_list = image_list;
                }

                public int getSection_id() {
                    return section_id;
                }

                public void setSection_id(int section_id) {
                    this.section_id = section_id;
                }

                public int getSection_content_id() {
                    return section_content_id;
                }

                public void setSection_content_id(int section_content_id) {
                    this.section_content_id = section_content_id;
                }

                public InfoBean getInfo() {
                    return info;
                }

                public void setInfo(InfoBean info) {
                    this.info = info;
                }

                /**
                 * Groups a VideoBean and a RonghehaoBean next to an int id. Either nested object
                 * may be null independently of the other.
                 */
                public static class InfoBean {
                    private int id;
                    private VideoBean video;
                    private RonghehaoBean ronghehao;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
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
                     * Has the same fields as RongHeHaoSubscribeResp's nested VideoBean, but the
                     * two are distinct types, so a value of one can't be assigned to the other.
                     */
                    public static class VideoBean {
                        /**
                         * The inner String is also named video, so the address reads as
                         * info.getVideo().getVideo().
                         */
                        private String video;
                        /**
                         * An int with no unit stated here; reads 0 when unset.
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
                     * Holds only a name, unlike the RonghehaoBean in RongHeHaoSubscribeResp, which
                     * also has desc and image.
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
}
