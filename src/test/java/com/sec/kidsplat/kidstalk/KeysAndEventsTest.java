/*
 * Drives a running KidsTalkActivity through volume keys, media keys, a full-storage check and
 * outside broadcasts, and asserts what the music stream, the screen and the started activities
 * show afterwards. Before each test, Host.setUp puts the RecordTest voice on the microphone and a
 * fresh activity is set up. Key presses skip view dispatch: they go straight to onKeyDown, and one
 * looper idle follows so that posted work runs. The playback tests first record a short clip with
 * the RecordTest helpers. They then add a slow speaker so the player is still playing when a key
 * or broadcast arrives, and they remove it in a finally block, since it is registered through a
 * static method and would otherwise stay on for later tests.
 */
package com.sec.kidsplat.kidstalk;

import static com.sec.kidsplat.kidstalk.RecordTest.awaitStop;
import static com.sec.kidsplat.kidstalk.RecordTest.elapse;
import static com.sec.kidsplat.kidstalk.RecordTest.idle;
import static com.sec.kidsplat.kidstalk.RecordTest.tapRecord;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Volume, media keys, full storage and outside events, sent to the running activity. */
@RunWith(RobolectricTestRunner.class)
public class KeysAndEventsTest {
    private Application app;
    private AudioManager audio;
    private ActivityController<KidsTalkActivity> controller;
    private KidsTalkActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Host.setUp(app, RecordTest.VOICE);
        audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The stream starts at 5, so in the first test one up press gives 6 and two down presses
        // then give 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        controller = Robolectric.buildActivity(KidsTalkActivity.class).setup();
        activity = controller.get();
    }

    /** A speaker that takes its time, so that playback lasts while the keys and events arrive. */
    private final ShadowAudioTrack.OnAudioDataWrittenListener slowSpeaker = (track, data, format) -> {
        try {
            // The interrupt flag is set again so that the thread doing the write can still see the
            // interrupt after the sleep swallowed it.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    };

    /**
     * A nonzero repeat also puts the event time 500 ms after the down time, as a held key reports
     * it; repeat 0 gives a fresh press with both times equal. idle(0) still runs one 16 ms frame,
     * so whatever onKeyDown posted is handled before the caller checks.
     */
    private void press(int keyCode, int repeat) {
        long now = SystemClock.uptimeMillis();
        activity.onKeyDown(keyCode, new KeyEvent(now, repeat == 0 ? now : now + 500, KeyEvent.ACTION_DOWN, keyCode, repeat));
        idle(0);
    }

    private int volume() {
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private View volumeBar() {
        return activity.findViewById(R.id.layoutVolumeChange);
    }

    @Test
    public void volumeKeysStepTheMusicVolumeAndShowTheBarUntilItsTimeout() throws Exception {
        // 5 plus one step is 6, and the bar, its text and its seek bar must all show that same
        // level.
        press(KeyEvent.KEYCODE_VOLUME_UP, 0);
        assertEquals(6, volume());
        assertEquals(View.VISIBLE, volumeBar().getVisibility());
        assertEquals("6", ((TextView) activity.findViewById(R.id.changed_volumebar_text)).getText().toString());
        assertEquals(6, ((SeekBar) activity.findViewById(R.id.volume_seeker)).getProgress());
        // Two down steps from 6 leave 4.
        press(KeyEvent.KEYCODE_VOLUME_DOWN, 0);
        press(KeyEvent.KEYCODE_VOLUME_DOWN, 0);
        assertEquals(4, volume());

        // A key held past assumed_max_volume repeats stops stepping, but still keeps the bar up.
        press(KeyEvent.KEYCODE_VOLUME_DOWN, app.getResources().getInteger(R.integer.assumed_max_volume));
        assertEquals(4, volume());

        // The first check comes at half the timeout and the second after a further full timeout,
        // so the second falls past the timeout counted from the last press however the first span
        // is counted.
        int timeout = app.getResources().getInteger(R.integer.hide_seekBar_timeout_millis);
        Thread.sleep(timeout / 2);
        idle(0);
        assertEquals(View.VISIBLE, volumeBar().getVisibility());
        Thread.sleep(timeout);
        idle(0);
        assertEquals(View.GONE, volumeBar().getVisibility());
    }

    @Test
    public void withAHeadsetTheVolumeStopsAtTheSafeLevel() {
        audio.setWiredHeadsetOn(true);
        int safe = app.getResources().getInteger(R.integer.safe_volume_percent);
        // The resource's value is used directly as the stream level: the stream is already at it
        // before the up press.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, safe, 0);

        press(KeyEvent.KEYCODE_VOLUME_UP, 0);
        assertEquals(safe, volume());
        assertEquals(String.format(app.getString(R.string.volume_limit), safe), ShadowToast.getTextOfLatestToast());

        // Shown at most once in 3 seconds.
        ShadowToast.reset();
        // reset clears the recorded toasts, so a null latest toast proves that this second press,
        // well inside the window, showed none.
        press(KeyEvent.KEYCODE_VOLUME_UP, 0);
        assertEquals(safe, volume());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void mediaKeysDriveRecordingAndPlaybackOncePerPress() throws Exception {
        CountDownLatch finished = tapRecord(activity);
        elapse(300);
        // While the recorder is running, KEYCODE_MEDIA_PLAY ends the recording instead of starting
        // playback, and the playback layout takes the screen.
        press(KeyEvent.KEYCODE_MEDIA_PLAY, 0);
        awaitStop(finished);
        assertFalse(activity.mRecorder.isRecording());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.modulateLayout).getVisibility());

        // A repeat of a held key does nothing.
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 1);
        assertFalse(activity.mPlayer.isPlaying());

        // From here each AudioTrack write blocks 100 ms, so the short clip is still playing when
        // the 50 ms sleeps below end.
        ShadowAudioTrack.addAudioDataListener(slowSpeaker);
        try {
            // HEADSETHOOK and PLAY_PAUSE start playback, while PAUSE and STOP end it. The 50 ms
            // sleeps give the player thread time to start before isPlaying is read.
            press(KeyEvent.KEYCODE_HEADSETHOOK, 0);
            Thread.sleep(50);
            assertTrue(activity.mPlayer.isPlaying());
            press(KeyEvent.KEYCODE_MEDIA_PAUSE, 0);
            assertFalse(activity.mPlayer.isPlaying());
            idle(300);
            press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0);
            Thread.sleep(50);
            assertTrue(activity.mPlayer.isPlaying());
            press(KeyEvent.KEYCODE_MEDIA_STOP, 0);
            assertFalse(activity.mPlayer.isPlaying());
        } finally {
            // In finally, so that a failed assertion does not leave the slow speaker in place for
            // the tests that follow.
            ShadowAudioTrack.removeAudioDataListener(slowSpeaker);
        }
    }

    @Test
    public void withFullStorageRecordAndResumeOpenTheOutOfMemoryScreen() {
        // 1 << 20 bytes free is too little to record, as the assertions show, whereas Host.setUp's
        // 64L << 20 was enough.
        Host.setFreeStorage(1 << 20);
        // A plain click rather than tapRecord, because the recorder never starts and tapRecord
        // would fail waiting for it.
        activity.findViewById(R.id.recording_button).performClick();
        idle(500);
        assertFalse(activity.mRecorder.isRecording());
        // getNextStartedActivity removes the intent it returns, so each later check sees only what
        // happened since this one.
        assertEquals(OutOfMemoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The storage is checked again on resume, so the out-of-memory screen is started a second
        // time.
        controller.pause().resume();
        assertEquals(OutOfMemoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Closing the out-of-memory screen keeps the next resume from opening it again.
        OutOfMemoryActivity full = Robolectric.buildActivity(OutOfMemoryActivity.class).setup().get();
        assertTrue(full.findViewById(R.id.memory_full_icon_view).isShown());
        // The kids screen pauses first, then a second out-of-memory screen pauses and its onPause
        // calls disableMemoryFullPopupOnResume; only after that does the kids screen resume.
        controller.pause();
        Robolectric.buildActivity(OutOfMemoryActivity.class).setup().pause();
        controller.resume();
        // Storage is still 1 MiB free at this point, so the null comes from that flag alone.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Without external storage there is nothing to measure, and resuming opens nothing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        controller.pause().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void kidsHomeEndAndAProfileSwitchFinishTheActivityOtherValuesDoNothing() {
        // Robolectric delivers to a receiver that asks for a permission what is sent with it.
        String homePermission = "com.samsung.kidshome.broadcast.KIDS_HOME_MODE_CHANGE_PERMISSION";
        // One action carries the mode in the kidsmode extra: "start" and a missing extra both
        // leave the activity open, and only "end" finishes it.
        Intent mode = new Intent("com.sec.android.app.kidshome.action.KIDS_HOME_MODE_CHANGE");
        app.sendBroadcast(new Intent(mode).putExtra("kidsmode", "start"), homePermission);
        app.sendBroadcast(new Intent(mode), homePermission);
        idle(0);
        assertFalse(activity.isFinishing());
        app.sendBroadcast(new Intent(mode).putExtra("kidsmode", "end"), homePermission);
        idle(0);
        assertTrue(activity.isFinishing());

        // A second activity is needed because the first one is already finishing. The profile
        // switch is sent with its own permission and finishes this one too.
        KidsTalkActivity other = Robolectric.buildActivity(KidsTalkActivity.class).setup().get();
        app.sendBroadcast(new Intent("com.android.launcher.action.KIDS_PROFILE_SWITCH"),
                "com.samsung.kidshome.PARENTALCONTROL_PERMISSION");
        idle(0);
        assertTrue(other.isFinishing());
    }

    @Test
    public void unpluggingAHeadsetOrNoisyAudioPausesPlaybackAndRefreshesTheBar() throws Exception {
        CountDownLatch finished = tapRecord(activity);
        elapse(300);
        activity.findViewById(R.id.recording_button).performClick();
        awaitStop(finished);
        ShadowAudioTrack.addAudioDataListener(slowSpeaker);
        try {
            // The three events are audio becoming noisy, a wired headset unplugged with state 0,
            // and an A2DP connection state of 0.
            Intent[] events = {
                new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY),
                new Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0),
                new Intent("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")
                        .putExtra("android.bluetooth.profile.extra.STATE", 0),
            };
            for (Intent event : events) {
                // The bar is hidden before each round, so seeing it afterwards can only come from
                // the events.
                volumeBar().setVisibility(View.GONE);
                // Playback is started again by a media key for each event, and the action passed
                // to assertFalse names the event that failed to pause it.
                press(KeyEvent.KEYCODE_MEDIA_PLAY, 0);
                Thread.sleep(50);
                assertTrue(activity.mPlayer.isPlaying());
                app.sendBroadcast(event);
                idle(0);
                assertFalse(event.getAction(), activity.mPlayer.isPlaying());
                idle(300);
            }
            // Each event after the first brings the volume bar back a second later.
            idle(1000);
            assertEquals(View.VISIBLE, volumeBar().getVisibility());
        } finally {
            ShadowAudioTrack.removeAudioDataListener(slowSpeaker);
        }
    }
}
