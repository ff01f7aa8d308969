/*
 * Hosts a TextureView that MediaPlayerManager renders into, with an optional ControlPanel layered
 * above it. setUp stores the URL and title and stops this view's playback if it is the current
 * one. start hands the view to the shared manager, which reports back through onStateChanged and
 * onPlayError. Full screen moves the view itself into the Activity's content area and remembers
 * its old parent, index and layout params, so exitFullScreen can put it back in the same slot.
 */
package org.zendevex.artplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.zendevex.artplayer.ui.ControlPanel;

/**
 * 视频控件：TextureView显示画面，上面盖一层控制面板（ControlPanel）。
 * setUp设置地址，start开始播放；播放由MediaPlayerManager统一管理。
 */
public class VideoView extends FrameLayout {

    private final TextureView textureView;
    private ControlPanel controlPanel;
    private String url;
    private String title;

    // 全屏前所在的位置，退出全屏时放回去
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        // The texture is added first so any panel added later draws on top of the video.
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUp(String url) {
        setUp(url, null);
    }

    /**
     * 换成新的地址；正在播放的旧视频先停掉。
     */
    public void setUp(String url, String title) {
        // Stops playback only when this view owns the player; another view's playback is left
        // running.
        if (MediaPlayerManager.instance().isCurrent(this)) {
            MediaPlayerManager.instance().releasePlayerAndView(getContext());
        }
        this.url = url;
        this.title = title;
        if (controlPanel != null) {
            controlPanel.setTitle(title);
            controlPanel.onStateChanged(false, false);
        }
    }

    public void setControlPanel(ControlPanel panel) {
        // Replacing a panel removes the old one, so only one overlay sits above the video.
        if (controlPanel != null) {
            removeView(controlPanel);
        }
        controlPanel = panel;
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // attach gives the panel this view for its buttons. The title is copied over because setUp
        // may have run before any panel existed.
        panel.attach(this);
        panel.setTitle(title);
    }

    public void start() {
        // A null or empty URL does nothing, so the manager never builds a player without a source.
        if (url == null || url.isEmpty()) {
            return;
        }
        MediaPlayerManager.instance().play(this);
    }

    public String getUrl() {
        return url;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public boolean isFullScreen() {
        // normalParent doubles as the full-screen flag: it is set on entry and cleared on exit.
        return normalParent != null;
    }

    /**
     * 把控件移到Activity的内容区铺满。
     */
    public void enterFullScreen() {
        Activity activity = findActivity(getContext());
        // Does nothing without a host Activity, when already in full screen, or when there is no
        // ViewGroup parent to come back to.
        if (activity == null || isFullScreen() || !(getParent() instanceof ViewGroup)) {
            return;
        }
        normalParent = (ViewGroup) getParent();
        // The index and params are saved before removeView, because removal detaches the view and
        // shifts its siblings.
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (controlPanel != null) {
            controlPanel.onFullScreenChanged(true);
        }
    }

    public void exitFullScreen() {
        if (!isFullScreen()) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        // Re-adding at the saved index keeps sibling order: a view that was the third child comes
        // back as the third child.
        normalParent.addView(this, normalIndex, normalParams);
        normalParent = null;
        normalParams = null;
        if (controlPanel != null) {
            controlPanel.onFullScreenChanged(false);
        }
    }

    void onStateChanged(boolean playing, boolean buffering) {
        if (controlPanel != null) {
            controlPanel.onStateChanged(playing, buffering);
        }
    }

    void onPlayError(String message) {
        if (controlPanel != null) {
            controlPanel.onError(message);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // Activity is itself a ContextWrapper, so the check sits inside the loop. Unwrapping
            // stops at a base context that is not a wrapper, and the method then returns null.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
