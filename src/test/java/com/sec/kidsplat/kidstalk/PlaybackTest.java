/*
 * Plays back a recording through the activity's player and checks the default bird voice, pause
 * and resume, choosing the robot character, and going back to recording. Each test starts from a
 * recording of about 700 ms made in setUp, and the length of its PCM file is kept in recorded. A
 * speaker listener added to ShadowAudioTrack copies every written buffer into played and sleeps as
 * long as those samples last, so playback takes real time and the byte count of played can be
 * compared with recorded. The listener is added before the activity is built and removed in
 * tearDown.
 */
package com.sec.kidsplat.kidstalk;

import static com.sec.kidsplat.kidstalk.RecordTest.awaitStop;
import static com.sec.kidsplat.kidstalk.RecordTest.elapse;
import static com.sec.kidsplat.kidstalk.RecordTest.field;
import static com.sec.kidsplat.kidstalk.RecordTest.idle;
import static com.sec.kidsplat.kidstalk.RecordTest.tapRecord;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.AudioTrack;
import android.view.View;
import android.widget.TextView;

import com.sec.kidsplat.sfx.SfxTest;
import com.sec.kidsplat.sfx.VoiceModulation.Preset;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;

/** Play back in a character's voice, choose a character, go back to recording. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * The audio thread writes into this while the test reads it, so both sides synchronize on it.
     */
    private final ByteArrayOutputStream played = new ByteArrayOutputStream();
    /** As a real speaker, a write takes as long as the samples it plays. */
    private final ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, data, format) -> {
        synchronized (played) {
            played.write(data, 0, data.length);
        }
        try {
            // Two bytes a sample at 44100 samples a second: a write of 8820 bytes sleeps 8820 *
            // 1000 / 88200 = 100 ms.
            Thread.sleep(data.length * 1000L / (2 * 44100));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    };

    private Application app;
    private ActivityController<KidsTalkActivity> controller;
    private KidsTalkActivity activity;
    /**
     * A full playback must write exactly this many bytes.
     */
    private long recorded;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.setUp(app, RecordTest.VOICE);
        ShadowAudioTrack.addAudioDataListener(speaker);
        controller = Robolectric.buildActivity(KidsTalkActivity.class).setup();
        activity = controller.get();
        CountDownLatch finished = tapRecord(activity);
        // The recorder reads about 700 ms of the microphone, and the looper runs just as long,
        // before the second tap stops it.
        elapse(700);
        activity.findViewById(R.id.recording_button).performClick();
        awaitStop(finished);
        recorded = activity.mRecorder.getPCMFile().length();
    }

    @After
    public void tearDown() {
        ShadowAudioTrack.removeAudioDataListener(speaker);
    }

    /**
     * The copy is taken under the lock so the audio thread can keep writing while it is made.
     */
    private byte[] played() {
        synchronized (played) {
            return played.toByteArray();
        }
    }

    /**
     * Must be taken before playback starts, because the latch counts only finishes that are
     * reported after its listener is added.
     */
    private CountDownLatch playbackEnd() {
        return RecordTest.finishOf(activity.mPlayer);
    }

    /**
     * Taps the play/pause button, then gives the main thread 300 ms to apply the new state.
     */
    private void tapPlayPause() {
        activity.findViewById(R.id.ib_player_control).performClick();
        idle(300);
    }

    private String description(int id) {
        return activity.findViewById(id).getContentDescription().toString();
    }

    @Test
    public void playsTheRecordingInTheBirdsVoice() throws Exception {
        CountDownLatch end = playbackEnd();
        tapPlayPause();
        // 300 ms in, the button offers pause, and the timer shows a count of whole seconds below
        // ten.
        elapse(300);
        assertTrue(activity.mPlayer.isPlaying());
        assertEquals(app.getString(R.string.action_pause), description(R.id.ib_player_control));
        TextView timer = activity.findViewById(R.id.tv_player_timer);
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertTrue(timer.getText().toString().matches("00:0\\d"));
        // The frames' RMS moves the bird.
        Object bird = ((java.util.List<?>) field(activity.findViewById(R.id.surfaceview_character), "mCharacters")).get(0);
        assertTrue((int) field(bird, "mRMS") > 0);

        // When the latch opens, the whole file must have been written, and the button and the
        // timer go back to their idle state.
        assertTrue(end.await(10, TimeUnit.SECONDS));
        idle(300);
        assertEquals(recorded, played().length);
        assertEquals(app.getString(R.string.action_play), description(R.id.ib_player_control));
        assertEquals(View.INVISIBLE, timer.getVisibility());
    }

    @Test
    public void pauseThenPlayGoesOnWhereItStopped() throws Exception {
        CountDownLatch end = playbackEnd();
        tapPlayPause();
        elapse(300);
        tapPlayPause();
        assertFalse(activity.mPlayer.isPlaying());
        // Paused 300 ms in, so some of the file but not all of it has been written.
        int beforePause = played().length;
        assertTrue(beforePause > 0 && beforePause < recorded);
        assertEquals(app.getString(R.string.action_play), description(R.id.ib_player_control));

        // The latch taken before the pause opens only at the real end, so a total equal to
        // recorded means nothing was replayed or skipped.
        tapPlayPause();
        assertTrue(end.await(10, TimeUnit.SECONDS));
        assertEquals(recorded, played().length);
    }

    @Test
    public void theRobotCordPlaysInTheRobotsVoiceAndIsKeptAcrossARecreate() throws Exception {
        CountDownLatch end = playbackEnd();
        // Clicking the robot cord selects ROBOT, and the content descriptions and the two modulate
        // layouts follow that choice.
        activity.findViewById(R.id.vsCordRobot).performClick();
        idle(1000);
        CharacterView character = activity.findViewById(R.id.surfaceview_character);
        assertEquals(Preset.ROBOT, character.getCurrentPreset());
        assertEquals("Talk: Robot, Selected", description(R.id.vsCordRobot));
        assertEquals("Talk: Bird, Not selected", description(R.id.vsCordBird));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlModulateLayoutRobot).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlModulateLayoutBird).getVisibility());

        // The down animation's end played the recording again, now as the robot: 300 Hz becomes 270 and 570 Hz.
        assertTrue(end.await(10, TimeUnit.SECONDS));
        byte[] robot = played();
        // From the 300 Hz input, the robot output must be more than four times stronger at 270 Hz
        // than at 420 Hz, as SfxTest.magnitude measures them.
        assertTrue(SfxTest.magnitude(robot, 270) > 4 * SfxTest.magnitude(robot, 420));

        // A full destroy and a fresh instance: the preset has to come back from state that
        // outlives the activity.
        controller.pause().stop().destroy();
        KidsTalkActivity recreated = Robolectric.buildActivity(KidsTalkActivity.class).setup().get();
        assertEquals(Preset.ROBOT,
                ((CharacterView) recreated.findViewById(R.id.surfaceview_character)).getCurrentPreset());
    }

    @Test
    public void backToRecordingStopsThePlaybackAndForgetsThePreset() throws Exception {
        tapPlayPause();
        elapse(200);
        assertTrue(activity.mPlayer.isPlaying());
        // Kept now so its state can still be checked after the button has stopped the player.
        AudioTrack track = (AudioTrack) field(activity.mPlayer, "mAudioTrack");

        activity.findViewById(R.id.activity_kidstalk_back_to_rec_btn).performClick();
        idle(1000);
        assertFalse(activity.mPlayer.isPlaying());
        // The button pauses, then stops: the stop releases the paused track.
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recordingMainLayout).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.modulateLayout).getVisibility());

        // After going back, a recreated activity starts with NORMAL and has a recorder.
        controller.pause().stop().destroy();
        KidsTalkActivity recreated = Robolectric.buildActivity(KidsTalkActivity.class).setup().get();
        assertEquals(Preset.NORMAL,
                ((CharacterView) recreated.findViewById(R.id.surfaceview_character)).getCurrentPreset());
        assertTrue(field(recreated, "mRecorder") != null);
    }
}
