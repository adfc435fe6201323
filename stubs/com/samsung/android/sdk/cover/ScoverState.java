package com.samsung.android.sdk.cover;

/**
 * Stand-in for the cover SDK's state: the switch state is true while the cover is open. Not the
 * real SDK: see README.
 */
public class ScoverState {
    private final boolean mSwitchState;

    public ScoverState(boolean switchState) {
        mSwitchState = switchState;
    }

    public boolean getSwitchState() {
        return mSwitchState;
    }
}
