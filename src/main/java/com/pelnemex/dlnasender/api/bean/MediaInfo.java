/*
 * Describes media to cast: a display name plus a list of MediaUrl entries, each holding a play
 * address with subtitle, cover, headers, media type, head and tail lengths and resolution. Both
 * classes are mutable serializable holders. Equality differs by level: MediaInfo compares the name
 * and the whole URL list, while MediaUrl compares only mediaId, so comparing infos depends on the
 * ids and their order.
 */
package com.pelnemex.dlnasender.api.bean;

import com.pelnemex.dlnasender.api.DlnaConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MediaInfo implements Serializable {
    private String mediaName;
    /**
     * Only the one-argument constructor creates an empty list; the no-argument constructor leaves
     * it null until setMediaUrls, so getMediaUrls may return null.
     */
    private List<MediaUrl> mediaUrls;

    @Override
    public String toString() {
        return "MediaInfo{" +
                "mediaName='" + mediaName + '\'' +
                ", mediaUrl=" + mediaUrls +
                '}';
    }

    public MediaInfo() {

    }

    public MediaInfo(String mediaName) {
        this.mediaName = mediaName;
        mediaUrls = new ArrayList<>();
    }

    public String getMediaName() {
        return mediaName;
    }

    public List<MediaUrl> getMediaUrls() {
        return mediaUrls;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setMediaUrls(List<MediaUrl> mediaUrls) {
        this.mediaUrls = mediaUrls;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MediaInfo mediaInfo = (MediaInfo) o;
        // Lists compare element by element with MediaUrl.equals, so two infos with the same name
        // and the same mediaIds in the same order are equal even when their uris differ.
        return Objects.equals(mediaName, mediaInfo.mediaName) && Objects.equals(mediaUrls, mediaInfo.mediaUrls);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mediaName, mediaUrls);
    }

    /**
     * One playable variant of a media item; mediaType starts as UNKNOWN and resolution as STD
     * until set.
     */
    public static class MediaUrl implements Serializable {
        private String uri;//播放地址
        private String mediaId;//媒体ID
        private String subtitleUrl;//字幕地址
        private String coverUrl; //封面地址
        /**
         * Null unless setHeaders is called, and left out of toString, equals and hashCode.
         */
        private Map<String, String> headers;
        private DlnaConstants.MediaType mediaType = DlnaConstants.MediaType.UNKNOWN;
        /**
         * Stored as long but assigned only from int arguments, so values above Integer.MAX_VALUE
         * cannot be set through this class.
         */
        private long headDuration = 0; //片头时长
        private long tailDuration = 0; //片尾时长
        private DlnaConstants.Resolution resolution=DlnaConstants.Resolution.STD;


        @Override
        public String toString() {
            return "MediaUrl{" +
                    "uri='" + uri + '\'' +
                    ", mediaID='" + mediaId + '\'' +
                    ", mediaType=" + mediaType +
                    ", headDuration=" + headDuration +
                    ", tailDuration=" + tailDuration +
                    ", resolution=" + resolution +
                    '}';
        }

        public MediaUrl() {

        }

        public MediaUrl(String uri){
           this.uri = uri;
        }

        /**
         * The int durations widen into the long fields.
         */
        public MediaUrl(String uri, int headDuration, int tailDuration) {
            this.uri = uri;
            this.headDuration = headDuration;
            this.tailDuration = tailDuration;
        }

        public String getSubtitleUrl() {
            return subtitleUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public long getHeadDuration() {
            return headDuration;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }

        public String getMediaId() {
            return mediaId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            MediaUrl mediaUrl = (MediaUrl) o;
            // Only mediaId decides equality: new MediaUrl("a") equals new MediaUrl("b") because
            // both ids are null.
            return Objects.equals(mediaId, mediaUrl.mediaId);
        }

        public DlnaConstants.MediaType getMediaType() {
            return mediaType;
        }

        public DlnaConstants.Resolution getResolution() {
            return resolution;
        }

        public long getTailDuration() {
            return tailDuration;
        }

        @Override
        public int hashCode() {
            // Hashes the same single field that equals compares, so equal entries share a hash in
            // sets and maps.
            return Objects.hash(mediaId);
        }

        public String getUri() {
            return uri;
        }

        public void setSubtitleUrl(String subtitleUrl) {
            this.subtitleUrl = subtitleUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setHeadDuration(int headDuration) {
            this.headDuration = headDuration;
        }

        public void setHeaders(Map<String, String> headers) {
            this.headers = headers;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }

        public void setMediaType(DlnaConstants.MediaType mediaType) {
            this.mediaType = mediaType;
        }

        public void setResolution(DlnaConstants.Resolution resolution) {
            this.resolution = resolution;
        }

        public void setTailDuration(int tailDuration) {
            this.tailDuration = tailDuration;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }
}
