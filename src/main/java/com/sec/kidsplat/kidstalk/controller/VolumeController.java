/*
 * Keeps the music stream volume under a headset hearing limit and tells observers about each
 * change. A single shared instance is created by the first getInstance call and cleared by
 * destroy. It reads the stream maximum and a safe ceiling once. Every volume write goes through
 * setCurVolume, which caps the level at that ceiling while a wired or Bluetooth headset is on and
 * shows a toast at most once per interval. The step methods end by calling updateVolumeSeekBar,
 * which notifies observers.
 */
package com.sec.kidsplat.kidstalk.controller;

import android.content.Context;
import android.media.AudioManager;

import com.sec.kidsplat.kidstalk.KidsTalkActivity.ObserverType;
import com.sec.kidsplat.kidstalk.R;
import com.sec.kidsplat.kidstalk.elements.KidsToast;

import java.util.Calendar;
import java.util.Observable;

public class VolumeController extends Observable {

    /**
     * Process-wide instance that keeps the Context from its first creation; Context arguments to
     * later getInstance calls are ignored until destroy is called.
     */
    private static VolumeController mInstance;

    /**
     * Time of the last toast in epoch milliseconds; it starts at 0, so the first capped write
     * always shows the toast.
     */
    private long mNowTime;

    private final AudioManager mAudioManager;
    private final Context mContext;
    private final int mMaxVolume;
    private final int mSafeVolume;
    private final String mSafeVolumeMessage;

    private VolumeController(Context c) {
        mContext = c;
        mSafeVolumeMessage = mContext.getResources()
                .getString(R.string.volume_limit);
        mAudioManager = (AudioManager) mContext
                .getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int safeVolumeCalculated = mContext.getResources().
                getInteger(R.integer.safe_volume_percent);
        int safeVolumeMaxValue = mContext.getResources().
                getInteger(R.integer.safe_volume_percent_max_value);
        int safeVolumeLimitedValue = mContext.getResources().
                getInteger(R.integer.safe_volume_percent_limited_value);

        // adjustVolume compares the ceiling directly against stream volume levels, so a device
        // whose stream maximum equals the configured max value gets the limited ceiling and any
        // other maximum gets the default one.
        if (mMaxVolume == safeVolumeMaxValue) {
            mSafeVolume = safeVolumeLimitedValue;
        } else {
            mSafeVolume = safeVolumeCalculated;
        }
    }

    public static void destroy() {
        mInstance = null;
    }

    public static VolumeController getInstance(Context c) {
        if (mInstance == null) {
            mInstance = new VolumeController(c);
        }
        return mInstance;
    }

    private void sendMessageSafeVolume() {
        /**
         * Shows the safe volume message at most once every 3 seconds.
         */

        Calendar now = Calendar.getInstance();
        Calendar before = Calendar.getInstance();
        before.setTimeInMillis(mNowTime);
        before.add(Calendar.SECOND, 3);

        // The current time must be strictly later than the last toast plus 3 seconds; capped
        // writes inside that window happen with no toast.
        if (now.getTimeInMillis() > before.getTimeInMillis()){
            KidsToast.showToast(mContext,
                    String.format(mSafeVolumeMessage, mSafeVolume));
            mNowTime = System.currentTimeMillis();
        }
    }

    public int adjustVolume(int value) {
        /**
         * Limits the volume to the safe volume while a headset is connected
         * to reduce the risk of hearing loss.
         */
        if (isHeadphoneConnected() && value > mSafeVolume) {
            // Example: with a ceiling of 10 and a headset on, 12 becomes 10 and a toast may show;
            // 8 passes through, and without a headset 12 passes through unchanged.
            value = mSafeVolume;
            sendMessageSafeVolume();
        }
        return value;
    }

    public void decreaseVolume() {
        int curValue = getCurVolume();
        if (curValue > 0) {
            curValue -= 1;
            setCurVolume(curValue);
        }
        // Observers are notified even when the level was already 0 and nothing was written.
        updateVolumeSeekBar();
    }

    public int getCurVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void increaseVolume() {
        int curValue = getCurVolume();
        if (curValue < mMaxVolume) {
            curValue += 1;
            // The write still goes through the headset cap, so at the ceiling an increase can
            // leave the level unchanged and only show the toast.
            setCurVolume(curValue);
        }
        updateVolumeSeekBar();
    }

    public boolean isBluetoothHeadsetConnected() {
        return mAudioManager.isBluetoothA2dpOn();
    }

    public boolean isHeadphoneConnected() {
        return (isBluetoothHeadsetConnected() || isWiredHeadsetConnected());
    }

    public boolean isWiredHeadsetConnected() {
        return mAudioManager.isWiredHeadsetOn();
    }

    /**
     * Rewrites the current level through the cap, which lowers a level above the ceiling once a
     * headset is connected.
     */
    public void setCurVolume() {
        setCurVolume(getCurVolume());
    }

    public void setCurVolume(int value) {
        value = adjustVolume(value);
        // Flag 0 writes the level without showing the system volume UI or playing a sound.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
    }

    public void updateVolumeSeekBar() {
        // Observable only notifies observers while its changed flag is set, so this call has to
        // come first; the payload is a two-element array holding the event type and the current
        // level.
        setChanged();
        notifyObservers(new Object[] {
                ObserverType.VOLUME_CHANGED, getCurVolume()
        });
    }

}
