/*
 * Runs the voice recording and playback screen. onCreate builds a Recorder, a Player that reads
 * from that Recorder, and a KidsTalkAnimations object that drives both, then wires the buttons,
 * broadcast receivers, the call listener and the volume overlay. Player callbacks arrive off the
 * UI thread and are handed to prebuilt Runnables through runOnUiThread, which move the character
 * and screen animations. The flags mShouldAbandonAudioFocus, isBackkeyOrHomekey and
 * mHasIncomingCall are set by back, leave-hint and call events and read in onPause and
 * onUserLeaveHint. Receivers registered in onCreate are released in onDestroy, while audio focus
 * and the headset receiver follow onResume and onPause.
 */
package com.sec.kidsplat.kidstalk;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sec.kidsplat.kidstalk.animation.KidsTalkAnimations;
import com.sec.kidsplat.kidstalk.animation.SoundEffect;
import com.sec.kidsplat.kidstalk.audio.StorageController;
import com.sec.kidsplat.kidstalk.controller.VolumeController;
import com.sec.kidsplat.kidstalk.elements.CharacterAnimator;
import com.sec.kidsplat.kidstalk.elements.KidsToast;
import com.sec.kidsplat.kidstalk.elements.VerticalSeekBar;
import com.sec.kidsplat.kidstalk.recbutton.KidsRecordingButton;
import com.sec.kidsplat.kidstalk.receiver.CallSaveReceiver;
import com.sec.kidsplat.kidstalk.receiver.HeadsetPlugReceiver;
import com.sec.kidsplat.kidstalk.receiver.KidsHomeModeReceiver;
import com.sec.kidsplat.kidstalk.receiver.StopRecordingReceiver;
import com.sec.kidsplat.kidstalk.receiver.SwitchUserReceiver;
import com.sec.kidsplat.kidstalk.scoversupport.CoverEventHelper;
import com.sec.kidsplat.kidstalk.util.ResourceUtils;
import com.sec.kidsplat.kidstalk.util.Utils;
import com.sec.kidsplat.kidstalk.util.WindowUtils;
import com.sec.kidsplat.kidstalk.util.logging.KidsLog;
import com.sec.kidsplat.kidstalk.util.samsunganalytics.SALogUtil;
import com.sec.kidsplat.kidstalk.util.samsunganalytics.SAParameter;
import com.sec.kidsplat.kidstalk.widget.KidsTalkWidgetProvider;
import com.sec.kidsplat.sfx.AudioSource;
import com.sec.kidsplat.sfx.AudioSourceListener;
import com.sec.kidsplat.sfx.Player;
import com.sec.kidsplat.sfx.Recorder;
import com.sec.kidsplat.sfx.VoiceModulation.Preset;

import java.lang.ref.WeakReference;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The main activity of Kids Talk.
 */
public class KidsTalkActivity extends Activity implements AudioSourceListener, Observer {
    static final String TAG = KidsTalkActivity.class.getSimpleName();
    /**
     * Senders of the profile switch broadcast must hold this permission, and
     * registerSwitchUserReceiver enforces it.
     */
    private final static String PARENTALCONTROL_PERMISSION = "com.samsung.kidshome.PARENTALCONTROL_PERMISSION";
    private final static String KIDS_PROFILE_SWITCH_ACTION = "com.android.launcher.action.KIDS_PROFILE_SWITCH";
    /**
     * One flag shared by every instance and read or written only through the synchronized
     * accessors. onResume opens OutOfMemoryActivity only while it is true, and onCreate, onPause
     * and onStop set it back to true.
     */
    private static boolean showMemoryFullPopup;
    /**
     * Stores the key for integer value describing type of pre-selected character's preset
     */
    private static final String STATUS_PRESET = "preset";
    /**
     * Created in onCreate; it is also the data source handed to mPlayer, so both must share the
     * same sample rate.
     */
    protected Recorder mRecorder;
    protected Player mPlayer;
    @SuppressWarnings("WeakerAccess")
    protected KidsTalkAnimations mKidsTalkAnimation;
    ImageView mBackToRecButton;
    @SuppressWarnings("WeakerAccess")
    protected KidsRecordingButton mRecordingButton;
    @SuppressWarnings("WeakerAccess")
    protected CharacterView mCharacterView;
    @SuppressWarnings("WeakerAccess")
    protected CharacterAnimator mCharacterAnimator;
    @SuppressWarnings("WeakerAccess")
    protected ObjectAnimator mButtonBackToRecZoom;
    @SuppressWarnings("WeakerAccess")
    protected StorageController mStorageController;
    /**
     * Starts hidden; update shows it on a volume change and the hide timer sets it back to GONE.
     */
    protected RelativeLayout mLayoutVolume;
    private AudioManager mAudioManager;
    /**
     * Set by onBackPressed and by onUserLeaveHint when no call is active. abandonAudioFocus acts
     * only while it is true and clears it.
     */
    private boolean mShouldAbandonAudioFocus;
    /**
     * Wall-clock start of the visible period, set in onResume and turned into a usage duration in
     * onPause.
     */
    private long usagetimeStart;
    /**
     * Weak reference to the VolumeController instance, so get() can return null and each use
     * checks for that.
     */
    private WeakReference<VolumeController> mVolumeController;
    /**
     * Upper bound on how many auto-repeat events of a held volume key still change the volume;
     * read from resources in onCreate.
     */
    private int mMaxVolumeSteps;
    private TextView textVolumeBar;
    private VerticalSeekBar volSeekBar;
    /**
     * controls timeout after which the change volume layout get hidden automatically.
     */
    private Timer mTimerHideVolumeBar;
    private KidsTalkWidgetProvider mWidgetProvider;
    private StopRecordingReceiver mStopRecordingReceiver;
    private SoundEffect mSoundEffect;
    /**
     * Set by a back press or a user leave hint; onPause pauses playback only when it is true.
     */
    private boolean isBackkeyOrHomekey;
    private CallSaveReceiver mCallSaveReceiver;
    private HeadsetPlugReceiver mHeadsetPlugReceiver;
    private TelephonyManager mTelephonyManager;
    /**
     * Written by mCallStateListener: true while ringing or off-hook, false when idle.
     * onUserLeaveHint reads it to decide whether to give up audio focus.
     */
    boolean mHasIncomingCall;
    private KidsHomeModeReceiver mKidsHomeModeChangeReceiver;
    private SwitchUserReceiver mSwitchUserReceiver;
    private CoverEventHelper mCoverHelper;
    /**
     * Activity-private preferences that hold the last character preset as an enum ordinal under
     * STATUS_PRESET.
     */
    private SharedPreferences mPreferenceStatus;

    /**
     * The Timer is created here so that cancelTimerHideVolumeBar and onDestroy can use it without
     * a null check.
     */
    public KidsTalkActivity() {
        mAudioManager = null;
        mTimerHideVolumeBar = new Timer();
        isBackkeyOrHomekey = false;
        mHasIncomingCall = false;
    }

    /**
     * Gives up focus only after a leave was flagged. Clearing the flag means a second onPause
     * without a new leave does not abandon focus again.
     */
    private void abandonAudioFocus() {
        if (mShouldAbandonAudioFocus && mAudioManager != null) {
            mAudioManager.abandonAudioFocus(mAudioFocusListener);
            mShouldAbandonAudioFocus = false;
        }
    }

    /**
     * Lets other screens stop the out-of-memory screen from opening on the next onResume. The next
     * onPause sets the flag back to true.
     */
    public static void disableMemoryFullPopupOnResume() {
        setShowMemoryFullPopup(false);
    }

    /**
     * Reads the stored ordinal, defaulting to NORMAL, and indexes Preset.values() with it.
     * Reordering the enum changes which preset comes back, and a stored value outside the array
     * throws ArrayIndexOutOfBoundsException.
     */
    private Preset getLastCharacterPreset() {
        int ordinal = mPreferenceStatus.getInt(STATUS_PRESET, Preset.NORMAL.ordinal());
        return Preset.values()[ordinal];
    }

    public static synchronized boolean getShowMemoryFullPopup() {
        return showMemoryFullPopup;
    }

    /**
     * Builds a one-pulse zoom for the back-to-recording button. It scales to the resource value,
     * then REVERSE with repeat count 1 plays it back to normal size, so a 200 ms resource duration
     * gives a 400 ms pulse. Nothing is built when the button was not found, so callers check
     * mButtonBackToRecZoom for null.
     */
    private void initSupportToBackToRecScreenAnim() {
        TypedValue outValue = new TypedValue();
        ResourceUtils.getValue(R.dimen.activity_kidstalk_back_to_rec_btn_anim_scale, outValue, true);
        float scale = outValue.getFloat();
        PropertyValuesHolder propertyValuesX = PropertyValuesHolder.ofFloat(View.SCALE_X, scale);
        PropertyValuesHolder propertyValuesY = PropertyValuesHolder.ofFloat(View.SCALE_Y, scale);
        int duration = ResourceUtils.getInteger(R.integer.back_to_recording_anim_duration);
        if (mBackToRecButton != null) {
            mButtonBackToRecZoom = ObjectAnimator.ofPropertyValuesHolder(mBackToRecButton, propertyValuesX, propertyValuesY);
            mButtonBackToRecZoom.setDuration(duration);
            mButtonBackToRecZoom.setInterpolator(new LinearInterpolator());
            mButtonBackToRecZoom.setRepeatMode(ValueAnimator.REVERSE);
            mButtonBackToRecZoom.setRepeatCount(1);
            mButtonBackToRecZoom.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Do nothing...
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The end of the pulse makes the button clickable again, undoing any disabling
                    // done while it played.
                    if (mBackToRecButton != null) {
                        mBackToRecButton.setClickable(true);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Do nothing...
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // Do nothing...
                }
            });
            // The overlay tint shows the pressed state only while the button is clickable.
            // Returning false leaves the event unconsumed, so the click listener still runs.
            final int color = ResourceUtils.getColor(R.color.kidstalk_recording_button_overlay);
            mBackToRecButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (mBackToRecButton != null && mBackToRecButton.isClickable()) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                mBackToRecButton.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                                break;

                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_HOVER_EXIT:
                                mBackToRecButton.clearColorFilter();
                                break;
                        }
                        // Forces a redraw so the tint change shows at once.
                        mBackToRecButton.invalidate();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * The receiver gets the same Recorder and animation objects the screen uses. It is registered
     * without a sender permission and is unregistered in onDestroy.
     */
    private void registerCallSaveReceiver() {
        mCallSaveReceiver = new CallSaveReceiver(mRecorder, mKidsTalkAnimation);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sec.android.app.voicenote.rec_save");
        registerReceiver(mCallSaveReceiver, filter);
    }

    /**
     * Looks up TelephonyManager lazily. unregisterCallstateListener sets the field back to null,
     * so a later call fetches it again.
     */
    private void registerCallStateListener() {
        if (mTelephonyManager == null) {
            mTelephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        }
        if (mTelephonyManager != null) {
            mTelephonyManager.listen(mCallStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Called from onResume. If headphones are already connected, the current volume is applied at
     * once, because no plug broadcast will arrive for a connection that already exists. onPause
     * nulls the receiver, so a new one is made each time. When the VolumeController is gone,
     * nothing is registered and the later unregister skips.
     */
    private void registerHeadphoneReceiver() {
        VolumeController volumeController = mVolumeController.get();
        if (volumeController != null) {
            if (volumeController.isHeadphoneConnected()) {
                volumeController.setCurVolume();
            }
            if (mHeadsetPlugReceiver == null) {
                mHeadsetPlugReceiver = new HeadsetPlugReceiver(mKidsTalkAnimation, mVolumeController.get());
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(AudioManager.ACTION_HEADSET_PLUG);
            filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
            filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            // Priority just below SYSTEM_HIGH_PRIORITY; priority only matters for ordered
            // broadcasts.
            filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY - 1);
            registerReceiver(mHeadsetPlugReceiver, filter);
        }
    }

    /**
     * Takes mode-change broadcasts only from senders holding the stated permission; unregistered
     * in onDestroy.
     */
    private void registerKidsModeChangeReceiver() {
        mKidsHomeModeChangeReceiver = new KidsHomeModeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sec.android.app.kidshome.action.KIDS_HOME_MODE_CHANGE");
        registerReceiver(mKidsHomeModeChangeReceiver, filter,
                "com.samsung.kidshome.broadcast.KIDS_HOME_MODE_CHANGE_PERMISSION", null);
    }

    private void registerSwitchUserReceiver() {
        mSwitchUserReceiver = new SwitchUserReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(KIDS_PROFILE_SWITCH_ACTION);
        registerReceiver(mSwitchUserReceiver, filter, PARENTALCONTROL_PERMISSION, null);
    }

    /**
     * Returns false when there is no AudioManager or the request is not granted. onResume ignores
     * the result, and losing or regaining focus is handled in mAudioFocusListener.
     */
    private boolean requestAudioFocus() {
        boolean hasAudioFocus = true;
        if (mAudioManager != null) {
            if (mAudioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                    != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                hasAudioFocus = false;
            }
        } else {
            hasAudioFocus = false;
        }
        return hasAudioFocus;
    }

    /**
     * Removing the key makes getLastCharacterPreset fall back to NORMAL next time.
     */
    private void resetLastSavedCharacterPreset() {
        mPreferenceStatus.edit().remove(STATUS_PRESET).apply();
    }

    /**
     * Reverses stopRecordAndDisableButtons; called when audio focus is regained.
     */
    final void restoreStateOfButtons() {
        if (mKidsTalkAnimation != null) {
            mKidsTalkAnimation.setButtonAvailable(true);
        }
        if (mBackToRecButton != null) {
            mBackToRecButton.setClickable(true);
        }
    }

    /**
     * A null preset is only logged, and the previously stored value stays.
     */
    private void saveLastCharacterPreset(Preset lastPreset) {
        if (lastPreset != null) {
            mPreferenceStatus.edit().putInt(STATUS_PRESET, lastPreset.ordinal()).apply();

        } else {
            KidsLog.e("LogTalk", "lastPreset is null");
        }
    }

    /**
     * Elapsed milliseconds since onResume. For example, resuming at 1,000,000 and pausing at
     * 1,045,000 reports 45,000.
     */
    private void sendSamsungAnalyticsUsageTime() {
        long SAusage = System.currentTimeMillis() - usagetimeStart;
        KidsLog.d("LogTalk", "sendSamsungAnalyticsUsageTime");
        SALogUtil.insertSALog(SAParameter.SA_KIDS_MODE_NATIVE_APPS_SCREEN_ID, SAParameter.SA_KIDS_MAGIC_VOICE_USAGE_TIME_EVENT_ID, SAusage);
    }

    private static synchronized void setShowMemoryFullPopup(boolean enableMemoryFullPopup) {
        showMemoryFullPopup = enableMemoryFullPopup;
    }

    /**
     * Must run after setContentView because it looks up the overlay views. Registering this
     * activity as an observer is what routes VOLUME_CHANGED events to update.
     */
    private void setupVolumeControls() {
        mLayoutVolume = (RelativeLayout) findViewById(R.id.layoutVolumeChange);
        mLayoutVolume.setVisibility(View.GONE);
        volSeekBar = (VerticalSeekBar) mLayoutVolume.findViewById(R.id.volume_seeker);
        textVolumeBar = (TextView) mLayoutVolume.findViewById(R.id.changed_volumebar_text);
        mVolumeController = new WeakReference<>(VolumeController.getInstance(getApplicationContext()));
        VolumeController volumeController = mVolumeController.get();
        if (volumeController != null) {
            volumeController.addObserver(this);
        }
    }

    final void startOutMemoryActivity() {
        startActivity(new Intent(getApplicationContext(), OutOfMemoryActivity.class));
    }

    /**
     * Recording takes precedence: if both were active, only the recorder is stopped. The buttons
     * are disabled either way until focus returns.
     */
    final void stopRecordAndDisableButtons() {
        if (mKidsTalkAnimation != null) {
            if (mRecorder != null && mRecorder.isRecording()) {
                mKidsTalkAnimation.stopRecorder();
            } else if (mPlayer != null && mPlayer.isPlaying()) {
                mKidsTalkAnimation.pausePlayerControlAudio();
            }
            mKidsTalkAnimation.setButtonAvailable(false);
        }
        if (mBackToRecButton != null) {
            mBackToRecButton.setClickable(false);
        }
    }

    /**
     * TimerTask runs on the Timer's background thread, so the view change is posted to the UI
     * thread. The posted runnable holds the layout only weakly.
     */
    private TimerTask timerTaskTohideVolumeBar() {
        return new TimerTask() {
            public void run() {
                runOnUiThread(new TimerTaskTohideVolumeBarRunnable(mLayoutVolume));
            }
        };
    }

    /**
     * Walks the view tree depth-first and detaches background drawable callbacks, then removes
     * children after they have been visited. AdapterView is skipped because its removeAllViews
     * throws UnsupportedOperationException.
     */
    private static void unbindDrawables(View view) {
        if (view != null) {
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);
            }
            if ((view instanceof ViewGroup) && !(view instanceof AdapterView)) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    unbindDrawables(((ViewGroup) view).getChildAt(i));
                }
                ((ViewGroup) view).removeAllViews();
            }
        } else {
            KidsLog.e(TAG, "Couldn't unbind drawables. Invalid view instance.");
        }
    }

    /**
     * The field is nulled only on success. A receiver that was never registered makes
     * unregisterReceiver throw IllegalArgumentException, which is logged.
     */
    private void unregisterCallSaveReceiver() {
        if (mCallSaveReceiver != null) {
            try {
                unregisterReceiver(mCallSaveReceiver);
                mCallSaveReceiver = null;
            } catch (IllegalArgumentException e) {
                KidsLog.e(TAG, "Call receiver is not registered", e);
            }
        }
    }

    /**
     * LISTEN_NONE stops call-state callbacks; the manager is dropped so registerCallStateListener
     * looks it up again.
     */
    private void unregisterCallstateListener() {
        if (mTelephonyManager != null) {
            mTelephonyManager.listen(mCallStateListener, PhoneStateListener.LISTEN_NONE);
        }
        mTelephonyManager = null;
    }

    private void unregisterHeadphoneReceiver() {
        if (mHeadsetPlugReceiver != null) {
            try {
                unregisterReceiver(mHeadsetPlugReceiver);
                mHeadsetPlugReceiver = null;
            } catch (IllegalArgumentException e) {
                KidsLog.e(TAG, "Headphone receiver is not registered", e);
            }
        }
    }

    private void unregisterKidsModeChangeReceiver() {
        if (mKidsHomeModeChangeReceiver != null) {
            try {
                unregisterReceiver(mKidsHomeModeChangeReceiver);
                mKidsHomeModeChangeReceiver = null;
            } catch (IllegalArgumentException e) {
                KidsLog.e(TAG, "Kids Mode Change receiver is not registered", e);
            }
        }
    }

    private void unregisterSwitchUserReceiver() {
        if (mSwitchUserReceiver != null) {
            try {
                unregisterReceiver(mSwitchUserReceiver);
                mSwitchUserReceiver = null;
            } catch (IllegalArgumentException e) {
                KidsLog.e(TAG, "Switch user/kid receiver is not registered", e);
            }
        }
    }

    /**
     * A cancelled Timer can never schedule again, so a fresh one replaces it; purge drops the
     * cancelled task from the old queue.
     */
    public void cancelTimerHideVolumeBar() {
        mTimerHideVolumeBar.cancel();
        mTimerHideVolumeBar.purge();
        mTimerHideVolumeBar = new Timer();
    }

    /**
     * One shared runnable is reused for every frame. The RMS value is stored before posting, so if
     * frames outpace the UI thread, a pending run uses the newest value.
     */
    @Override
    public void onAudioFrameReceived(final AudioSource source, final int rmsValue) {
        mOnAudioUpdate.setRmsValue(rmsValue);
        runOnUiThread(mOnAudioUpdate);
    }

    /**
     * Finishing and pausing share one runnable, so both lead to the same stopped-playback
     * animation.
     */
    @Override
    public void onAudioSourceFinished(final AudioSource source) {
        runOnUiThread(mOnAudioStopped);
    }

    @Override
    public void onAudioSourcePaused(final AudioSource source) {
        runOnUiThread(mOnAudioStopped);
    }

    @Override
    public void onAudioSourceStarted(final AudioSource source) {
        runOnUiThread(mOnAudioStarted);
    }

    /**
     * Flags the leave before finish(), so the following onPause abandons focus and pauses
     * playback.
     */
    @Override
    public void onBackPressed() {
        mShouldAbandonAudioFocus = true;
        isBackkeyOrHomekey = true;
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the density correction, since a configuration change can reset it.
        Utils.setCorrectDensity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setCorrectDensity(this);

        mShouldAbandonAudioFocus = false;
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Below M no runtime permission check is needed. On M and later, setup below runs only
        // when startPermissionActivity returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !RequestPermissionsActivity.startPermissionActivity(this)) {
            mMaxVolumeSteps = getResources().getInteger(R.integer.assumed_max_volume);
            mPreferenceStatus = getPreferences(MODE_PRIVATE);

            // A layout that cannot be inflated ends the activity with a toast, before any audio
            // objects exist.
            try {
                setContentView(R.layout.fragment_kids_talk);
            } catch (InflateException e) {
                KidsLog.e(TAG, "Unable to start KidsTalk activity. Error inflating layout.", e);
                KidsToast.showToast(this, R.string.toast_unknowm_error);
                finish();
                return;
            }
            mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            mSoundEffect = SoundEffect.getInstance(this);

            mStorageController = new StorageController(getApplicationContext());
            int frequency;
            int bufferSize;
            // A missing sample rate or buffer resource ends the activity.
            try {
                frequency = getResources().getInteger(R.integer.recordingSampleRateHertz);
                bufferSize = getResources().getInteger(R.integer.recordingBuffer);
            } catch (Resources.NotFoundException e) {
                KidsLog.e(TAG, Log.getStackTraceString(e));
                finish();
                return;
            }

            // Both ends use mono 16-bit PCM at the same rate. The Player takes the Recorder as its
            // source.
            mRecorder = new Recorder(frequency, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize, mStorageController);
            mPlayer = new Player(frequency, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, mRecorder);
            // Registers this activity so the AudioSourceListener callbacks above receive Player
            // events.
            mPlayer.addListener(this);

            mCharacterView = (CharacterView) findViewById(R.id.surfaceview_character);
            mCharacterAnimator = new CharacterAnimator(this);
            // Restores the preset saved by onStop, or NORMAL when it was cleared.
            mCharacterView.setInitialPreset(getLastCharacterPreset(), this);
            mKidsTalkAnimation = new KidsTalkAnimations(this, mRecorder, mPlayer);

            // Character gestures start playback, stop it, or apply the view's current preset to
            // the player.
            mCharacterAnimator.setDownUpListener(mCharacterAnimator.new DownUpListener() {
                public void onCharacterViewStartAudio() {
                    mKidsTalkAnimation.startPlayer();
                }

                public void onCharacterViewStopAudio() {
                    mKidsTalkAnimation.stopPlayerControlAudio();
                }

                public void onCharacterViewUpdatePlayerPreset() {
                    mKidsTalkAnimation.changeEffects(mCharacterView.getCurrentPreset());
                }
            });

            mBackToRecButton = (ImageView) findViewById(R.id.activity_kidstalk_back_to_rec_btn);
            mBackToRecButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Taps are ignored while the cord animation runs. The player control is
                    // disabled, the zoom pulse plays, and playback is paused and then stopped
                    // before the recording view returns.
                    if (!mKidsTalkAnimation.cordIsAnimating()) {
                        ImageView button = (ImageView) findViewById(R.id.ib_player_control);
                        if (button != null) {
                            button.setClickable(false);
                        }
                        if (mButtonBackToRecZoom != null) {
                            mButtonBackToRecZoom.start();
                        }
                        Log.i(TAG, "mBackToRecButton click");
                        mKidsTalkAnimation.pausePlayerControlAudio();
                        mKidsTalkAnimation.stopPlayerControlAudio();
                        mCharacterView.resetMaxRMS();
                        mKidsTalkAnimation.transitionToRecordingView();
                    }
                }
            });

            mBackToRecButton.setContentDescription(ResourceUtils.getString(R.string.a11y_activity_kidstalk_go_to_my_voice_history));
            mWidgetProvider = new KidsTalkWidgetProvider();
            mWidgetProvider.init(this);
            registerKidsModeChangeReceiver();
            registerSwitchUserReceiver();
            registerCallSaveReceiver();
            registerCallStateListener();
            // Runs after the receivers and the call listener are registered, and before the volume
            // overlay is set up.
            mKidsTalkAnimation.startUpApplication();
            setupVolumeControls();
            mRecordingButton = (KidsRecordingButton) findViewById(R.id.recording_button);
            // Full storage sends the user to the out-of-memory screen instead of recording.
            // Otherwise tryAcquire on the button's semaphore drops taps that arrive while it is
            // held. getAndSet(true) returns the previous flag: false starts recording, true makes
            // this tap stop it and re-enable the player control.
            mRecordingButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Log.i("LogTalk", "activity click");
                    if (Utils.isStorageFullEnough()) {
                        mKidsTalkAnimation.stopKrocosLeftArmAnimation();
                        startOutMemoryActivity();
                    } else if (mRecordingButton.getSemaphore().tryAcquire()) {
                        if (!mRecordingButton.getRecording().getAndSet(true)) {
                            mKidsTalkAnimation.onRecordingStarted();
                            mRecordingButton.startRecording();
                            mKidsTalkAnimation.stopKrocosLeftArmAnimation();
                        } else {
                            mKidsTalkAnimation.onRecordingStopped();
                            mRecordingButton.stopRecording();
                            ImageView button = (ImageView) findViewById(R.id.ib_player_control);
                            if (button != null) {
                                button.setClickable(true);
                            }
                        }
                    }
                }
            });
            // The recording button comes in with the intro sound, as when going back to recording.
            mRecordingButton.show(null);
            mWidgetProvider = new KidsTalkWidgetProvider();
            mWidgetProvider.init(this);
            // Must come after mBackToRecButton is assigned, because the zoom animation and touch
            // tint are built only when the button exists.
            initSupportToBackToRecScreenAnim();
            setShowMemoryFullPopup(true);
            // Cover state changes go to SCoverEventListener; the helper is registered in onResume
            // and unregistered in onPause.
            mCoverHelper = new CoverEventHelper(this);
            mCoverHelper.setOnCoverStateListener(new SCoverEventListener());
        }
    }

    /**
     * An active recording is stopped through the animation object before the observers are
     * dropped. The headset receiver is not handled here because onPause already released it.
     */
    @Override
    protected void onDestroy() {
        if (mRecorder != null) {
            if (mRecorder.isRecording() && mKidsTalkAnimation != null) {
                mKidsTalkAnimation.stopRecorder();
            }
            mRecorder.deleteObservers();
        }

        unregisterKidsModeChangeReceiver();
        unregisterSwitchUserReceiver();
        unregisterCallSaveReceiver();
        unregisterCallstateListener();
        mTimerHideVolumeBar.cancel();

        // Breaks drawable callbacks and child links under the content root.
        unbindDrawables(findViewById(R.id.layoutContent));

        if (mPlayer != null) {
            mPlayer.deleteObservers();
        }
        // Tears down the VolumeController instance that setupVolumeControls subscribed to.
        VolumeController.destroy();
        if (mKidsTalkAnimation != null) {
            mKidsTalkAnimation.destroy();
        }
        ResourceUtils.clearInstance();
        if (mCoverHelper != null) {
            mCoverHelper.clearReferences();
        } else {
            KidsLog.d("LogTalk", "Error to clear the scover references. 'mCoverHelper' instance is null.");
        }
        super.onDestroy();
    }

    /**
     * Volume keys change the app's volume and are consumed. Media keys act only on the first
     * press: a repeated event has a later event time than its down time.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Holding a volume key changes the volume once per repeat until the repeat count
                // reaches the cap. With a cap of 15, repeats 0 to 14 change it; later repeats only
                // restart the hide timer.
                if (event.getRepeatCount() < mMaxVolumeSteps) {
                    VolumeController volumeController = mVolumeController.get();
                    if (volumeController != null) {
                        volumeController.decreaseVolume();
                    }
                }
                scheduleTimer();
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (event.getRepeatCount() < mMaxVolumeSteps) {
                    VolumeController volumeController = mVolumeController.get();
                    if (volumeController != null) {
                        volumeController.increaseVolume();
                    }
                }
                scheduleTimer();
                return true;
            // Stop only pauses playback; it never starts anything.
            case KeyEvent.KEYCODE_MEDIA_STOP:
                if (event.getEventTime() == event.getDownTime() && mPlayer.isPlaying()) {
                    mKidsTalkAnimation.pausePlayerControlAudio();
                }
                return true;
            // Toggles between pausing and starting playback.
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (event.getEventTime() == event.getDownTime()) {
                    if (mPlayer.isPlaying()) {
                        mKidsTalkAnimation.pausePlayerControlAudio();
                    } else {
                        mKidsTalkAnimation.startPlayer();
                    }
                }
                return true;
            // The hook button resumes playback only while the modulator layout is visible, so it
            // does nothing on the recording screen.
            case KeyEvent.KEYCODE_HEADSETHOOK:
                if (event.getEventTime() == event.getDownTime()) {
                    if (mPlayer.isPlaying()) {
                        mKidsTalkAnimation.pausePlayerControlAudio();
                    } else if (mKidsTalkAnimation.isModulatorLayoutVisible()) {
                        mKidsTalkAnimation.startPlayer();
                    }
                }
                return true;
            // Pause pauses playback, resumes it on the modulator layout, or otherwise ends an
            // active recording.
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (event.getEventTime() == event.getDownTime()) {
                    if (mPlayer.isPlaying()) {
                        mKidsTalkAnimation.pausePlayerControlAudio();
                    } else if (mKidsTalkAnimation.isModulatorLayoutVisible() && !mPlayer.isPlaying()) {
                        mKidsTalkAnimation.startPlayer();
                    } else if (mRecorder.isRecording()) {
                        mKidsTalkAnimation.stopRecorder();
                    }
                }
                return true;
            // Play starts playback on the modulator layout; otherwise an active recording is
            // stopped.
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                if (event.getEventTime() == event.getDownTime()) {
                    if (!mPlayer.isPlaying() && mKidsTalkAnimation.isModulatorLayoutVisible()) {
                        mKidsTalkAnimation.startPlayer();
                    } else if (mRecorder.isRecording()) {
                        mKidsTalkAnimation.stopRecorder();
                    }
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Re-enables the memory popup for the next resume, stops cover events, and gives up focus only
     * after a flagged leave. Playback pauses here only for back or home; onStop pauses it in other
     * cases.
     */
    @Override
    protected void onPause() {
        setShowMemoryFullPopup(true);
        if (mCoverHelper != null) {
            mCoverHelper.unregister();
        } else {
            KidsLog.d("LogTalk", "Error to unregister SCover listener. 'mCoverHelper' instance is null");
        }
        abandonAudioFocus();
        mSoundEffect.setApplicationPaused(true);
        if (mPlayer.isPlaying() && isBackkeyOrHomekey) {
            mKidsTalkAnimation.pausePlayerControlAudio();
        }
        unregisterHeadphoneReceiver();
        // Below M, the system setting "voiceRecorder_recording_enable" is written as 0 when the
        // screen leaves the foreground.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Settings.System.putInt(getContentResolver(), "voiceRecorder_recording_enable", 0);
        }
        sendSamsungAnalyticsUsageTime();
        super.onPause();
    }

    /**
     * Mirrors onPause: usage timing restarts, focus is requested, the headset receiver is
     * registered again, sound effects resume and recording is allowed again. If storage is full
     * and the popup was not disabled, the out-of-memory screen opens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Utils.setCorrectDensity(this);
        usagetimeStart = System.currentTimeMillis();
        requestAudioFocus();
        mRecorder.checkAudioDirectory(mStorageController);
        registerHeadphoneReceiver();
        mSoundEffect.setApplicationPaused(false);
        mRecordingButton.setClickable(true);
        if (Utils.isStorageFullEnough() && getShowMemoryFullPopup()) {
            startOutMemoryActivity();
        }
        if (mCoverHelper != null) {
            mCoverHelper.register();
        } else {
            KidsLog.e("LogTalk", "Error to register SCover listener. 'mCoverHelper' instance is null");
        }
    }

    /**
     * The preset is kept only when the user was on the modulator layout; otherwise it is cleared
     * so the next start uses NORMAL. Playback and recording are then stopped and keeping the
     * screen on is turned off.
     */
    @Override
    protected void onStop() {
        KidsTalkActivity.setShowMemoryFullPopup(true);
        if (mKidsTalkAnimation.isModulatorLayoutVisible()) {
            this.saveLastCharacterPreset(mCharacterView.getCurrentPreset());
        } else {
            this.resetLastSavedCharacterPreset();
        }
        if (mPlayer.isPlaying()) {
            mKidsTalkAnimation.pausePlayerControlAudio();
        }
        if (mRecorder != null && mRecorder.isRecording() && mRecordingButton != null) {
            mRecordingButton.stopRecording();
        }
        WindowUtils.keepScreenOn(this, false);
        super.onStop();
    }

    /**
     * Runs when the user leaves, for example with home. An active recording is ended. During a
     * call the abandon flag stays unset, so onPause keeps audio focus.
     */
    @Override
    protected void onUserLeaveHint() {
        isBackkeyOrHomekey = true;
        if (mRecorder != null && mRecorder.isRecording() && mRecordingButton != null) {
            mRecordingButton.stopRecording();
        }
        if (!this.mHasIncomingCall) {
            this.mShouldAbandonAudioFocus = true;
        }
    }

    /**
     * Conducts the animator staff to reset the character's up views animator
     */
    public void resetCharacterViewsAnimator() {
        if (mCharacterAnimator != null) {
            mCharacterAnimator.reset();
        } else {
            KidsLog.d("LogTalk", "Error to reset character's views animator. 'mCharacterAnimator' instance is null.");
        }
    }

    /**
     * Restarts the countdown on each call. With a 3000 ms timeout, presses at 0 and 2000 ms hide
     * the overlay at 5000 ms.
     */
    public void scheduleTimer() {
        cancelTimerHideVolumeBar();
        mTimerHideVolumeBar.schedule(timerTaskTohideVolumeBar(), getResources().getInteger(R.integer.hide_seekBar_timeout_millis));
    }

    /**
     * Like the two methods below, this forwards to mCharacterAnimator and only logs when it is
     * null.
     */
    public void startCharacterDownAnimation() {
        if (mCharacterAnimator != null) {
            mCharacterAnimator.startCharacterDownAnimation();
        } else {
            KidsLog.d("LogTalk", "Error to start character down animation.  'mCharacterAnimator' instance is null.");
        }
    }

    public void startCharacterUpAnimationScreenTransition() {
        if (mCharacterAnimator != null) {
            mCharacterAnimator.startCharacterUpAnimationScreenTransition();
        } else {
            KidsLog.d("LogTalk", "Error to start character up animation during screen transition. 'mCharacterAnimator' instance is null.");
        }
    }

    public void startCharacterViewsDownAnimation(int timeMillisDelay) {
        if (mCharacterAnimator != null) {
            mCharacterAnimator.startDownAnimation(timeMillisDelay);
        } else {
            KidsLog.d("LogTalk", "Error to start the down animation. 'mCharacterAnimator' instance is null.");
        }
    }

    /**
     * data is an Object[] whose first slot is an ObserverType and whose second slot holds the
     * payload: an Integer volume for VOLUME_CHANGED or a Long creation time for START_RECORDING.
     * Any other shape fails with a cast exception.
     */
    @Override
    public void update(Observable observable, Object data) {
        ObserverType type = (ObserverType) ((Object[]) data)[0];
        if (type.equals(ObserverType.VOLUME_CHANGED)) {
            int curVolume = (int) ((Object[]) data)[1];
            textVolumeBar.setText(String.valueOf(curVolume));
            // Each volume change shows the overlay with the new level and restarts the hide timer.
            mLayoutVolume.setVisibility(View.VISIBLE);
            volSeekBar.setProgress(curVolume);
            volSeekBar.updateThumb();
            scheduleTimer();
        } else if (type.equals(ObserverType.START_RECORDING)) {
            long creationTime = (long) ((Object[]) data)[1];
            // While recording, a local broadcast of the stop action can end it, and the lock
            // screen widget shows the start time. STOP_RECORDING undoes both.
            mStopRecordingReceiver = new StopRecordingReceiver(mRecorder, mKidsTalkAnimation);
            LocalBroadcastManager.getInstance(KidsTalkActivity.this)
                    .registerReceiver(mStopRecordingReceiver,
                            new IntentFilter("com.sec.kidsplat.kidstalk.receiver.ACTION_STOP_RECORDING"));
            mWidgetProvider.setStartRecordingTime(creationTime);
            mWidgetProvider.addLockScreenWidget(this);
        } else if (type.equals(ObserverType.STOP_RECORDING)) {
            mWidgetProvider.removeLockScreenWidget();
            if (mStopRecordingReceiver != null) {
                LocalBroadcastManager.getInstance(KidsTalkActivity.this).unregisterReceiver(mStopRecordingReceiver);
                mStopRecordingReceiver = null;
            }
        }

    }

    /**
     * Only full gain and transient loss are handled. Permanent loss and ducking fall into the
     * default case and change nothing.
     */
    private final AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            KidsLog.d("LogTalk", "onAudioFocusChange(): " + focusChange);
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    restoreStateOfButtons();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    stopRecordAndDisableButtons();
                    break;
                default:
                    break;
            }
        }
    };

    private final Runnable mOnAudioStarted = new Runnable() {
        @Override
        public void run() {
            if (mKidsTalkAnimation != null) {
                mKidsTalkAnimation.onPlaybackStarted();
            } else {
                KidsLog.e(TAG, "Couldn't start animations after audio started.");
            }
        }
    };


    /**
     * Also resets the character's peak RMS, so the next playback starts its dance scale from zero.
     */
    private final Runnable mOnAudioStopped = new Runnable() {
        @Override
        public void run() {
            if (mKidsTalkAnimation != null) {
                mKidsTalkAnimation.onPlaybackStopped();
            } else {
                KidsLog.e(TAG, "Couldn't start animations after audio stopped.");
            }
            if (mCharacterView != null) {
                mCharacterView.resetMaxRMS();
            } else {
                KidsLog.e(TAG, "Couldn't start animations after audio stopped.");
            }
        }
    };

    /**
     * The single runnable reused by onAudioFrameReceived.
     */
    private final OnAudioUpdateRunnable mOnAudioUpdate = new OnAudioUpdateRunnable();

    /**
     * Ringing and off-hook both end recording and pause playback, and mark a call as active; idle
     * clears that mark.
     */
    private final PhoneStateListener mCallStateListener = new PhoneStateListener() {
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    KidsTalkActivity.this.mHasIncomingCall = false;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_RINGING:
                    if (mRecorder.isRecording()) {
                        KidsTalkActivity.this.mKidsTalkAnimation.stopRecorder();
                    }
                    if (mPlayer.isPlaying()) {
                        KidsTalkActivity.this.mKidsTalkAnimation.pausePlayerControlAudio();
                    }
                    KidsTalkActivity.this.mHasIncomingCall = true;
                    break;
            }
        }
    };

    /**
     * Tag carried in the first slot of the Object[] passed to update.
     */
    public enum ObserverType {
        VOLUME_CHANGED,
        START_RECORDING,
        STOP_RECORDING
    }

    /**
     * Carries the latest RMS value from the audio thread to the character dance animation on the
     * UI thread.
     */
    public class OnAudioUpdateRunnable implements Runnable {
        private int rmsValue;

        @Override
        public void run() {
            if (mCharacterAnimator != null) {
                mCharacterAnimator.startDanceAnimation(rmsValue);
            } else {
                KidsLog.e(TAG, "Couldn't start animations after audio updated.");
            }

        }

        public void setRmsValue(int rmsValue) {
            this.rmsValue = rmsValue;
        }
    }

    /**
     * Closing the cover pauses playback, or ends recording if nothing is playing. Opening it does
     * nothing.
     */
    class SCoverEventListener implements CoverEventHelper.OnCoverStateChangedListener {
        @Override
        public void onCoverStateChanged(boolean isCovered) {
            if (isCovered) {
                if (mKidsTalkAnimation != null) {
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        mKidsTalkAnimation.pausePlayerControlAudio();
                    } else if (mRecorder != null && mRecorder.isRecording()) {
                        mKidsTalkAnimation.stopRecorder();
                    }
                } else {
                    KidsLog.d("LogTalk", "mKidsTalkAnimation is null");
                }
            }
        }
    }

    /**
     * Static, so it does not hold the activity. The layout is held weakly, so a timer firing after
     * teardown does not keep the view alive and simply does nothing.
     */
    static final class TimerTaskTohideVolumeBarRunnable implements Runnable {
        private final WeakReference<RelativeLayout> layoutVolume;

        public TimerTaskTohideVolumeBarRunnable(RelativeLayout layout) {
            layoutVolume = new WeakReference<>(layout);
        }

        public void run() {
            RelativeLayout layout = layoutVolume.get();
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
        }
    }
}
