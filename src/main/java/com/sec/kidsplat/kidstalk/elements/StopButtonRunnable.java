package com.sec.kidsplat.kidstalk.elements;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Runs on the UI thread. It hides the timer and, unless the stop came from the button itself,
 * tells the button to stop. The flag receives stop()'s recordingFinished.
 */
class StopButtonRunnable implements Runnable {
    private final boolean userRequest;
    private final WeakReference mRecStotButton;

    public StopButtonRunnable(boolean userRequest, RecStopButton recStotButton) {
        this.userRequest = userRequest;
        // Weak, so a pending UI runnable does not keep the RecStopButton alive.
        this.mRecStotButton = new WeakReference(recStotButton);
    }

    public void run() {
        RecStopButton recStopButton = (RecStopButton) this.mRecStotButton.get();
        if (recStopButton != null && recStopButton.mTimerTextView != null && recStopButton.mRecordingButton != null) {
            recStopButton.mTimerTextView.setVisibility(View.INVISIBLE);
            if (!this.userRequest) {
                recStopButton.mRecordingButton.stopRecording();
            }
        }
    }
}
