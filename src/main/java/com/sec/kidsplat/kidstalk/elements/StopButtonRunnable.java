/*
 * Posted to the UI thread by RecStopButton.stop(), it hides the timer and, unless the stop came
 * from the button itself, tells the button to stop recording.
 */
package com.sec.kidsplat.kidstalk.elements;

import android.view.View;

import java.lang.ref.WeakReference;

class StopButtonRunnable implements Runnable {
    private final boolean userRequest;
    private final WeakReference<RecStopButton> mRecStopButton;

    public StopButtonRunnable(boolean userRequest, RecStopButton recStopButton) {
        this.userRequest = userRequest;
        this.mRecStopButton = new WeakReference<>(recStopButton);
    }

    public void run() {
        RecStopButton recStopButton = this.mRecStopButton.get();
        // If the wrapper has been collected or either view is missing, nothing happens.
        if (recStopButton != null && recStopButton.mTimerTextView != null && recStopButton.mRecordingButton != null) {
            recStopButton.mTimerTextView.setVisibility(View.INVISIBLE);
            if (!this.userRequest) {
                recStopButton.mRecordingButton.stopRecording();
            }
        }
    }
}
