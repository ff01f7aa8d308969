/*
 * Control panel that hides the inherited current-time view, total-time view and seek bar; the seek
 * bar is INVISIBLE, so it still keeps its layout space.
 */
package com.evterio.zhaoqing.widget;

import android.content.Context;

import org.zendevex.artplayer.ui.ControlPanel;

/**
 * 电视直播用的控制面板：直播流没有时长，不显示进度条和时间。
 */
public class VideoControlPanel extends ControlPanel {

    public VideoControlPanel(Context context) {
        super(context);
        currentView.setVisibility(GONE);
        seekBar.setVisibility(INVISIBLE);
        totalView.setVisibility(GONE);
    }
}
