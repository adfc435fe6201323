/*
 * Reacts to wired headset plugs, Bluetooth A2DP connection changes and the audio-becoming-noisy
 * broadcast. On a disconnect it pauses playback, and on both connects and disconnects it refreshes
 * the volume seek bar after a one-second delay. A wired event is ignored while a Bluetooth headset
 * is connected, and a Bluetooth event is ignored while a wired one is connected. The very first
 * connect or disconnect only sets a flag and skips the refresh; each later one posts the delayed
 * task.
 */
package com.sec.kidsplat.kidstalk.receiver;

import android.bluetooth.BluetoothA2dp;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;

import com.sec.kidsplat.kidstalk.animation.KidsTalkAnimations;
import com.sec.kidsplat.kidstalk.controller.VolumeController;
import com.sec.kidsplat.kidstalk.util.logging.KidsLog;

public class HeadsetPlugReceiver extends BroadcastReceiver {
    private final KidsTalkAnimations mKidsTalkAnimations;
    protected final VolumeController mVolumeController;
    /**
     * Delay in milliseconds, one second, before the volume bar refresh runs.
     */
    private static final long SHOW_VOLUME_BAR_DELAY = 1000;
    private final Handler mHandler;
    private final Runnable mShowVolumeBarTask;
    /**
     * False until the first headset event, then set to true and never cleared.
     */
    private boolean mShowVolumeBarFlag;

    public HeadsetPlugReceiver(KidsTalkAnimations kidsTalkAnimation, VolumeController volumeController) {
        mVolumeController = volumeController;
        mKidsTalkAnimations = kidsTalkAnimation;

        // The handler binds to the looper of the constructing thread, so the constructor must run
        // on a thread that has one.
        mHandler = new Handler();
        mShowVolumeBarTask = new Runnable() {
            @Override
            public void run() {
                mVolumeController.updateVolumeSeekBar();
            }
        };

    }

    private void connectHeadset() {
        updateVolumeSeekBar();
    }

    private void disconnectHeadset() {
        // Playback is paused before the refresh is scheduled, so audio stops as soon as output
        // leaves the headset.
        mKidsTalkAnimations.pausePlayerControlAudio();
        updateVolumeSeekBar();
    }

    private void updateVolumeSeekBar() {
        if (mShowVolumeBarFlag) {
            // Each event posts another task and earlier posts are not removed, so rapid events can
            // queue several refreshes.
            mHandler.postDelayed(mShowVolumeBarTask, SHOW_VOLUME_BAR_DELAY);
        } else {
            mShowVolumeBarFlag = true;
        }
    }

    @SuppressWarnings("boxing")
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            KidsLog.e("LogTalk", "intent is null");
            return;
        }

        String action = intent.getAction();

        // The noisy broadcast needs no extras, so it is handled before the extras and controller
        // checks; the action must be non-null.
        if (action.equals("android.media.AUDIO_BECOMING_NOISY")) {
            disconnectHeadset();
        } else {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                KidsLog.e("LogTalk", "extras is null");
                return;
            }
            if (mVolumeController == null) {
                KidsLog.e("LogTalk", "mVolumeController is null");
                return;
            }

            // A plug state of 1 means plugged and 0 means unplugged. A missing state defaults to
            // -1, which matches no branch.
            if (action.equals(AudioManager.ACTION_HEADSET_PLUG) &&
                    extras.getInt("state", -1) == 1 &&
                    !mVolumeController.isBluetoothHeadsetConnected()) {
                connectHeadset();
            } else if (action.equals(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED) &&
                    extras.getInt(BluetoothA2dp.EXTRA_STATE, -1) == BluetoothA2dp.STATE_CONNECTED &&
                    !mVolumeController.isWiredHeadsetConnected()) {
                connectHeadset();
            } else if (action.equals(AudioManager.ACTION_HEADSET_PLUG) &&
                    extras.getInt("state", -1) == 0 &&
                    !mVolumeController.isBluetoothHeadsetConnected()) {
                disconnectHeadset();
            } else if (action.equals(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED) &&
                    extras.getInt(BluetoothA2dp.EXTRA_STATE, -1) == BluetoothA2dp.STATE_DISCONNECTED &&
                    !mVolumeController.isWiredHeadsetConnected()) {
                disconnectHeadset();
            }
        }
    }
}
