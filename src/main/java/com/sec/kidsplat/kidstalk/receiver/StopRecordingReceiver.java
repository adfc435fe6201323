/*
 * Stops the recorder through the animation object when the app's own stop-recording action arrives
 * and a recording is in progress.
 */
package com.sec.kidsplat.kidstalk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sec.kidsplat.kidstalk.animation.KidsTalkAnimations;
import com.sec.kidsplat.sfx.Recorder;

public class StopRecordingReceiver extends BroadcastReceiver {
    public static final String ACTION_STOP_RECORDING = "com.sec.kidsplat.kidstalk.receiver.ACTION_STOP_RECORDING";
    private final Recorder mRecorder;
    private final KidsTalkAnimations mKidsTalkAnimation;

    public StopRecordingReceiver(Recorder recorder, KidsTalkAnimations kidsTalkAnimation) {
        mRecorder = recorder;
        mKidsTalkAnimation = kidsTalkAnimation;
    }

    @SuppressWarnings("boxing")
    @Override
    public void onReceive(Context context, Intent intent) {
         // Both conditions must hold, so idle states and other actions are ignored; getAction()
         // must be non-null.
         if (intent.getAction().equals(ACTION_STOP_RECORDING) && mRecorder.isRecording()) {
            mKidsTalkAnimation.stopRecorder();
        }
    }
}
