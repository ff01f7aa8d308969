package videocache;

import android.content.Context;

/**
 * Stand-in for the video-cache proxy behind QyApplication.getProxy(Context) (an HTTP proxy that
 * caches videos while they play; no registry serves the one the app used). A plain pass-through:
 * the player reads every video straight from its own URL, uncached.
 */
public class VideoCacheProxy {

    /** The context is where a caching proxy would keep its files; the pass-through needs none. */
    public VideoCacheProxy(Context context) {
    }

    /** The URL the player should open for url: here url itself. */
    public String getProxyUrl(String url) {
        return url;
    }
}
