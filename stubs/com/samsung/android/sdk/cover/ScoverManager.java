package com.samsung.android.sdk.cover;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the cover SDK's manager. The device's part, opening or closing the cover, is
 * setCoverOpen, which tells every registered listener. Not the real SDK: see README.
 */
public class ScoverManager {
    private static final Set<StateListener> sListeners = new CopyOnWriteArraySet<>();

    public interface StateListener {
        void onCoverStateChanged(ScoverState state);
    }

    public ScoverManager(Context context) {
    }

    public void registerListener(StateListener listener) {
        sListeners.add(listener);
    }

    public void unregisterListener(StateListener listener) {
        sListeners.remove(listener);
    }

    /** What the device does when the cover is opened (true) or closed (false). */
    public static void setCoverOpen(boolean open) {
        for (StateListener listener : sListeners) {
            listener.onCoverStateChanged(new ScoverState(open));
        }
    }
}
