/*
 * Holds a snapshot of a renderer's position report as time strings and derives numeric durations
 * and percent progress from them. It is copied from a cling PositionInfo or filled through
 * setters; a null PositionInfo keeps the defaults of track 0 with zero duration and zero elapsed
 * time. The numeric getters parse the strings with ModelUtil.fromTimeString on every call,
 * treating null and NOT_IMPLEMENTED as zero.
 */
package com.pelnemex.dlnasender.api.bean;

import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.types.UnsignedIntegerFourBytes;
import org.fourthline.cling.support.model.PositionInfo;

public class PlaybackPosition {
    private UnsignedIntegerFourBytes track = new UnsignedIntegerFourBytes(0);
    private String trackDuration = "00:00:00";
    /**
     * The numeric getters treat this marker as zero when it appears in the duration or relative
     * time.
     */
    private String trackMetaData = "NOT_IMPLEMENTED";
    private String trackUri = "";
    private String relTime = "00:00:00";
    private String absTime = "00:00:00";
    /**
     * Neither limit is ever changed here, so both getters always return Integer.MAX_VALUE.
     */
    private int maxDuration = Integer.MAX_VALUE;
    private int maxPosition = Integer.MAX_VALUE;

    @Override
    public String toString() {
        return "PositionInfo{" +
                "track=" + track +
                ", trackDuration='" + trackDuration + '\'' +
                ", relTime='" + relTime + '\'' +
                ", absTime='" + absTime + '\'' +
                '}';
    }

    public PlaybackPosition() {
    }

    public PlaybackPosition(PositionInfo positionInfo) {
        if (positionInfo != null) {
            this.track = positionInfo.getTrack();
            this.trackDuration = positionInfo.getTrackDuration();
            this.trackMetaData = positionInfo.getTrackMetaData();
            this.trackUri = positionInfo.getTrackURI();
            this.relTime = positionInfo.getRelTime();
            this.absTime = positionInfo.getAbsTime();
        }
    }

    public int getMaxPosition() {
        return maxPosition;
    }

    public String getAbsTime() {
        return absTime;
    }

    /**
     * Returns whole percent of elapsed over duration, truncated: elapsed 30 of duration 120 gives
     * 30 / 1.2 = 25. Elapsed past the duration gives more than 100.
     */
    public int getProgress() {
        long relTimeMillis = getRelTimeMillis();
        long trackDuration = getTrackDurationMillis();

        // Zero duration returns 0 instead of dividing by zero; zero elapsed short-cuts to the same
        // result.
        if (relTimeMillis == 0 || trackDuration == 0) {
            return 0;
        }

        return new Double(relTimeMillis / (trackDuration / 100.0)).intValue();
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public String getRelTime() {
        return relTime;
    }

    public UnsignedIntegerFourBytes getTrack() {
        return track;
    }

    public String getTrackDuration() {
        return trackDuration;
    }

    public long getTrackDurationMillis() {
        // Parsed again on each call, and a malformed time string makes ModelUtil throw here rather
        // than fall back to zero.
        return getTrackDuration() == null || getTrackDuration().equals("NOT_IMPLEMENTED") ? 0 : ModelUtil.fromTimeString(getTrackDuration());
    }

    public long getRelTimeMillis() {
        return getRelTime() == null || getRelTime().equals("NOT_IMPLEMENTED") ? 0 : ModelUtil.fromTimeString(getRelTime());
    }

    public String getTrackMetaData() {
        return trackMetaData;
    }

    public long getRemainingMillis() {
        // Goes negative when the elapsed time runs past the reported duration, and equals the full
        // duration when the position is unknown.
        return getTrackDurationMillis() - getRelTimeMillis();
    }

    public String getTrackUri() {
        return trackUri;
    }

    public void setAbsTime(String absTime) {
        this.absTime = absTime;
    }

    public void setRelTime(String relTime) {
        this.relTime = relTime;
    }

    public void setTrack(UnsignedIntegerFourBytes track) {
        this.track = track;
    }

    public void setTrackDuration(String trackDuration) {
        this.trackDuration = trackDuration;
    }

    public void setTrackMetaData(String trackMetaData) {
        this.trackMetaData = trackMetaData;
    }

    public void setTrackUri(String trackUri) {
        this.trackUri = trackUri;
    }
}
