/*
 * Holds share content: a title, description, icon image URL and link, plus an integer hide value
 * and string poster ID, poster type and info ID. Each field is set and read only through its own
 * setter and getter, with no checks. Any field can therefore stay null, or 0 for isHide, until it
 * is set.
 */
package com.evterio.zhaoqing.data.proguard;

public class ShareContentForQZBean {
    private String title;//分享title
    private String desc;//分享描述
    private String iconUrl;//分享商标图URL
    private String url;//分享链接
    /**
     * Integer flag stored exactly as given; this class gives its values no meaning and it defaults
     * to 0.
     */
    private int isHide;
    private String posterID;
    private String posterType;
    private String infoID;

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getInfoID() {
        return infoID;
    }

    public int getIsHide() {
        return isHide;
    }

    public String getPosterID() {
        return posterID;
    }

    public String getPosterType() {
        return posterType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setInfoID(String infoID) {
        this.infoID = infoID;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public void setPosterID(String posterID) {
        this.posterID = posterID;
    }

    public void setPosterType(String posterType) {
        this.posterType = posterType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
