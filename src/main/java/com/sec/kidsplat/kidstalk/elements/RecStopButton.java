/*
 * Connects the recording button, the on-screen timer and a Recorder, and passes recording start
 * and stop on to its own observers as Object arrays whose first element is a
 * KidsTalkActivity.ObserverType. As an Observer of the recorder, it runs update() on each recorder
 * notification to refresh the timer and enforce the timeout. As an AudioSourceListener, it reacts
 * when the source finishes or pauses. Pressing the button starts recording on a new thread, and
 * each failure there leads to stop notifications and then either closes the activity or moves to
 * the playback view. The activity is held weakly, so steps that need it are skipped once it is
 * gone.
 */
package com.sec.kidsplat.kidstalk.elements;

import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.sec.kidsplat.kidstalk.KidsTalkActivity;
import com.sec.kidsplat.kidstalk.OutOfMemoryActivity;
import com.sec.kidsplat.kidstalk.R;
import com.sec.kidsplat.kidstalk.animation.KidsTalkAnimations;
import com.sec.kidsplat.kidstalk.recbutton.KidsRecordingButton;
import com.sec.kidsplat.kidstalk.util.logging.KidsLog;
import com.sec.kidsplat.sfx.AudioSource;
import com.sec.kidsplat.sfx.AudioSourceListener;
import com.sec.kidsplat.sfx.Recorder;

import android.content.Intent;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

public class RecStopButton extends Observable implements AudioSourceListener, Observer {
    protected final String TAG = this.getClass().getSimpleName();
    protected final WeakReference<KidsTalkActivity> mContext;
    protected final KidsTalkAnimations mKidsTalkAnimations; // Contract that makes API for animating the gui of KidsTalk
    protected final Recorder mRecorder;
    protected final KidsRecordingButton mRecordingButton;
    /**
     * May be null when the layout lacks the view, so it is checked before each use.
     */
    protected TextView mTimerTextView;

    public RecStopButton(final KidsTalkActivity activity, final Recorder recorder, final KidsTalkAnimations kidsTalkAnimations) {
        this.mContext = new WeakReference<>(activity);
        this.mKidsTalkAnimations = kidsTalkAnimations;
        this.mRecorder = recorder;
        this.mRecorder.addObserver(this);
        this.mRecorder.addListener(this);
        // If null, no record or after-recording task is installed, so recording cannot be started
        // through this class.
        this.mRecordingButton = (KidsRecordingButton) activity.findViewById(R.id.recording_button);
        if (this.mRecordingButton != null) {
            this.mRecordingButton.setRecordTask(new Runnable() {
                public void run() {
                    if (RecStopButton.this.mTimerTextView != null) {
                        RecStopButton.this.mTimerTextView.setText(R.string.timer_default_rec);
                        RecStopButton.this.mTimerTextView.setVisibility(View.VISIBLE);
                    }
                    // Recording runs off the UI thread, so observers get START_RECORDING on this
                    // worker thread and the failure paths post view work back with runOnUiThread.
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                // java.util.Observable ignores notifyObservers unless setChanged
                                // was called first, so every notification here is preceded by it.
                                RecStopButton.this.setChanged();
                                // Only START_RECORDING carries a second element, the start time in
                                // epoch milliseconds.
                                RecStopButton.this.notifyObservers(new Object[]{KidsTalkActivity.ObserverType.START_RECORDING, System.currentTimeMillis()});
                                // stop() and the failures that skip stop() set it back to 0.
                                setRecordingEnabled(activity, 1);
                                RecStopButton.this.mRecorder.record();
                            } catch (FileNotFoundException e) {
                                KidsLog.e(RecStopButton.class.getSimpleName(), Log.getStackTraceString(e));
                                setRecordingEnabled(activity, 0);
                                KidsTalkActivity activity = RecStopButton.this.mContext.get();
                                if (activity != null) {
                                    RecStopButton.this.setChanged();
                                    RecStopButton.this.notifyObservers(new Object[]{KidsTalkActivity.ObserverType.STOP_RECORDING});
                                    activity.finish();
                                }
                            } catch (IOException e) {
                                KidsLog.e(RecStopButton.class.getSimpleName(), Log.getStackTraceString(e));
                                KidsTalkActivity activity = RecStopButton.this.mContext.get();
                                if (activity != null) {
                                    activity.startActivity(new Intent(activity, OutOfMemoryActivity.class));
                                    activity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            RecStopButton.this.stop(false);
                                        }
                                    });
                                    RecStopButton.this.setChanged();
                                    RecStopButton.this.notifyObservers(new Object[]{KidsTalkActivity.ObserverType.STOP_RECORDING});
                                }
                                // Runs even without an activity, in which case finish() itself
                                // does nothing.
                                RecStopButton.this.finish();
                            } catch (OutOfMemoryError e) {
                                KidsTalkActivity activity = RecStopButton.this.mContext.get();
                                if (activity != null) {
                                    KidsLog.e(RecStopButton.class.getSimpleName(), Log.getStackTraceString(e));
                                    activity.startActivity(new Intent(activity, OutOfMemoryActivity.class));
                                    activity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            RecStopButton.this.stop(false);
                                        }
                                    });
                                    RecStopButton.this.setChanged();
                                    RecStopButton.this.notifyObservers(new Object[]{KidsTalkActivity.ObserverType.STOP_RECORDING});
                                }
                                RecStopButton.this.finish();
                            } catch (IllegalStateException e) {
                                KidsLog.e(RecStopButton.this.TAG, "Error while trying to record audio.", e);
                                RecStopButton.this.handleSFXIllegalStateError();
                            }
                        }
                    }).start();
                }
            });
            // The button invokes this task itself, so stop(true) keeps StopButtonRunnable from
            // calling the button's stopRecording() in return.
            this.mRecordingButton.setTaskAfterRecording(new Runnable() {
                public void run() {
                    RecStopButton.this.stop(true);
                }
            });
        }
        this.mTimerTextView = (TextView) activity.findViewById(R.id.textCronometro);
        if (this.mTimerTextView != null) {
            // Every accessibility action on the timer is reported as handled, and the default
            // handling never runs because super is not called.
            this.mTimerTextView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                public boolean performAccessibilityAction(View host, int action, Bundle args) {
                    return true;
                }
            });
        }
    }

    /**
     * Below API 23 the system setting voiceRecorder_recording_enable is 1 while this app records.
     */
    private static void setRecordingEnabled(KidsTalkActivity activity, int value) {
        // VERSION_CODES.M is API 23, so from that release on nothing is written.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            Settings.System.putInt(activity.getContentResolver(), "voiceRecorder_recording_enable", value);
        }
    }

    /**
     * With a live activity it resets the setting, notifies STOP_RECORDING, posts the animation
     * stop and a toast to the UI thread, and finishes the activity. Without an activity it only
     * logs a warning and observers are not told.
     */
    final void handleSFXIllegalStateError() {
        if (this.mContext != null) {
            final KidsTalkActivity activity = this.mContext.get();
            if (activity != null) {
                setRecordingEnabled(activity, 0);
                setChanged();
                notifyObservers(new Object[]{KidsTalkActivity.ObserverType.STOP_RECORDING});
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (RecStopButton.this.mKidsTalkAnimations != null) {
                            RecStopButton.this.mKidsTalkAnimations.onRecordingStopped();
                        } else {
                            KidsLog.w(RecStopButton.this.TAG, "Unable to stop animation of the recorder on the top of the screen.");
                        }
                        KidsToast.showToast(activity, R.string.microphone_in_use_via_call_text);
                    }
                });
                activity.finish();
                return;
            }
            KidsLog.w(this.TAG, "Unable to handle SFX error. Invalid activity instance.");
            return;
        }
        KidsLog.w(this.TAG, "Unable to handle SFX error. Invalid context instance.");
    }

    /**
     * Unlike the activity's finish(), this only posts the move to the playback view and leaves the
     * activity open. It runs after failed recordings and when the audio source finishes.
     */
    protected void finish() {
        final KidsTalkActivity activity = this.mContext.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    RecStopButton.this.mKidsTalkAnimations.transitionToPlaybackView();
                }
            });
        }
    }

    public void onAudioFrameReceived(AudioSource source, int amountOfFrames) {
    }

    public void onAudioSourceStarted(AudioSource source) {
    }

    public void onAudioSourceFinished(AudioSource source) {
        finish();
    }

    public void onAudioSourcePaused(AudioSource source) {
        final KidsTalkActivity activity = this.mContext.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    RecStopButton.this.mKidsTalkAnimations.pausePlayerControlAudio();
                }
            });
        }
    }

    /**
     * recordingFinished is true from the button's after-recording task and false on failure paths,
     * where StopButtonRunnable must also stop the button. The recorder is stopped and
     * STOP_RECORDING is sent even if the activity is gone; only the setting reset and the UI
     * update need it.
     */
    public void stop(boolean recordingFinished) {
        KidsLog.i("LogTalk", "RecStopButton stop()");
        KidsTalkActivity activity = this.mContext.get();
        if (activity != null) {
            setRecordingEnabled(activity, 0);
            activity.runOnUiThread(new StopButtonRunnable(recordingFinished, this));
        }
        this.mRecorder.stop();
        setChanged();
        notifyObservers(new Object[]{KidsTalkActivity.ObserverType.STOP_RECORDING});
    }

    /**
     * Formats minutes within the hour and seconds within the minute into timer_label_rec, dropping
     * whole hours: 125000 ms gives 2 and 5, and 3725000 ms gives 2 and 5 as well. Returns an empty
     * string once the activity is gone.
     */
    public String timeFormat(long millis) {
        KidsTalkActivity activity = this.mContext.get();
        if (activity != null) {
            return String.format(activity.getResources().getString(R.string.timer_label_rec), new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))});
        }
        return "";
    }

    /**
     * Runs on each notification from the observed Recorder. The data argument is ignored, and the
     * elapsed time is read on the UI thread.
     */
    public void update(Observable observable, Object data) {
        KidsTalkActivity activity = this.mContext.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    long time = RecStopButton.this.mRecorder.getTime();
                    // At or past the timeout the display is clamped to the timeout itself (with a
                    // 60000 ms timeout, a reading of 60040 ms still shows 60000 ms), the button is
                    // told to stop and STOP_RECORDING is sent. If either view is missing, nothing
                    // is updated.
                    if (time >= RecStopButton.this.mRecorder.getTimeout() || RecStopButton.this.mRecordingButton == null || RecStopButton.this.mTimerTextView == null) {
                        if (RecStopButton.this.mRecordingButton != null && RecStopButton.this.mTimerTextView != null) {
                            RecStopButton.this.mRecordingButton.updateTime(RecStopButton.this.mRecorder.getTimeout());
                            RecStopButton.this.mTimerTextView.setText(timeFormat(RecStopButton.this.mRecorder.getTimeout()));
                            RecStopButton.this.mRecordingButton.stopRecording();
                            if (RecStopButton.this.mContext.get() != null) {
                                RecStopButton.this.setChanged();
                                RecStopButton.this.notifyObservers(new Object[]{KidsTalkActivity.ObserverType.STOP_RECORDING});
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Below the timeout the button and the text follow the raw elapsed time.
                    RecStopButton.this.mRecordingButton.updateTime(time);
                    RecStopButton.this.mTimerTextView.setText(timeFormat(time));
                }
            });
        }
    }
}
