// Stand-in for the Vungle publisher SDK: plays a stand-in ad that is watched to its end once init has succeeded.
package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();
    private boolean initialised;
    private EventListener[] listeners = {};

    public static VunglePub getInstance() {
        return instance;
    }

    public boolean init(Context context, String appId) {
        initialised = context != null && appId != null && !appId.isEmpty();
        return initialised;
    }

    public void setEventListeners(EventListener... eventListeners) {
        listeners = eventListeners;
    }

    public void clearEventListeners() {
        listeners = new EventListener[0];
    }

    public void onResume() {
        Log.d("VunglePub", "onResume");
    }

    public void onPause() {
        Log.d("VunglePub", "onPause");
    }

    /**
     * Calls listeners right away on the calling thread with a full view, whereas the real SDK
     * plays an ad and reports later.
     */
    public void playAd() {
        for (EventListener listener : listeners) {
            if (initialised) {
                listener.onAdStart();
                listener.onAdEnd(true, false);
            } else {
                listener.onAdUnavailable("not initialised");
            }
        }
    }
}
