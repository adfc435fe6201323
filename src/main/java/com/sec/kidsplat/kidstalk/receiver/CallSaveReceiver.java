/*
 * Stops an active recording through the animation object when the voice-note save broadcast
 * arrives. The recorder and animations are passed in by whoever registers the receiver.
 */
package com.sec.kidsplat.kidstalk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sec.kidsplat.kidstalk.animation.KidsTalkAnimations;
import com.sec.kidsplat.sfx.Recorder;

public class CallSaveReceiver extends BroadcastReceiver {
    public static final String KIDS_CALL_SAVE_INTENT = "com.sec.android.app.voicenote.rec_save";

    private final Recorder mRecorder;
    private final KidsTalkAnimations mKidsTalkAnimation;

    public CallSaveReceiver(Recorder recorder, KidsTalkAnimations kidsTalkAnimation) {
        mRecorder = recorder;
        mKidsTalkAnimation = kidsTalkAnimation;
    }

    @SuppressWarnings("boxing")
    @Override
    public void onReceive(Context context, Intent intent) {
        // Assumes getAction() is non-null; any other action is ignored.
        boolean isIncommingCall = intent.getAction().equals(KIDS_CALL_SAVE_INTENT);
        if (isIncommingCall) {
            // stopRecorder is only called while a recording runs, so a save broadcast while idle
            // does nothing.
            if (mRecorder.isRecording()) {
                mKidsTalkAnimation.stopRecorder();
            }
        }
    }
}
