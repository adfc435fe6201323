/*
 * Records the VOICE tone through the activity's recording button and checks the timer, the
 * progress ring, the lock-screen widget, the saved PCM file, and each way a recording can be
 * stopped or can fail. It also holds the static helpers the other tests import. idle advances the
 * paused main looper frame by frame, and elapse lets real time and looper time run together while
 * the recorder reads the fake microphone. tapRecord and awaitStop bracket a recording around a
 * latch from finishOf, and field reads private fields by reflection. tearDown stops the recorder
 * and clears the microphone source, so nothing carries over into the next test.
 */
package com.sec.kidsplat.kidstalk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.telephony.TelephonyManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sec.kidsplat.kidstalk.widget.KidsTalkWidgetProvider;
import com.sec.kidsplat.sfx.AudioSource;
import com.sec.kidsplat.sfx.AudioSourceListener;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;
import com.samsung.android.sdk.cover.ScoverManager;

/** Record a voice from the recording screen. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    static final byte[] VOICE = voice();

    private Application app;
    private ActivityController<KidsTalkActivity> controller;
    private KidsTalkActivity activity;
    private int widgetId;

    /**
     * Half a second of a 300 Hz sine with amplitude 6000, as 16-bit little-endian PCM at 44100 Hz:
     * the 44100 bytes hold 22050 samples.
     */
    static byte[] voice() {
        byte[] pcm = new byte[44100];
        for (int i = 0; i < pcm.length / 2; i++) {
            // A quarter period is 44100 / 1200 = 36.75 samples, so s peaks near 6000 around i = 37
            // and is 0 at i = 0.
            short s = (short) (6000 * Math.sin(2 * Math.PI * 300 * i / 44100.0));
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        return pcm;
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Host.setUp(app, VOICE);
        // The widget is created before the activity, so that widget() can show what recording
        // writes to the lock screen.
        widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(KidsTalkWidgetProvider.class, R.layout.lockscreen_widget);
        controller = Robolectric.buildActivity(KidsTalkActivity.class).setup();
        activity = controller.get();
    }

    /** The lock-screen widget as its host shows it. */
    private View widget() {
        return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
    }

    @After
    public void tearDown() throws Exception {
        // Stops any recording a test left running, then gives the recorder thread 600 ms to end
        // before the source is cleared.
        activity.mRecorder.stop();
        Thread.sleep(600);
        ShadowAudioRecord.clearSource();
    }

    /**
     * Lets millis of the clock pass on the main thread, frame by frame, and at least one frame:
     * a drawing pass ahead holds back the messages that other threads post.
     */
    static void idle(long millis) {
        // The do-while always idles at least one 16 ms frame: idle(0) runs one frame, and idle(40)
        // runs three, 48 ms in all.
        long passed = 0;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            passed += 16;
        } while (passed < millis);
    }

    /**
     * Walks from the object's class up through its superclasses, so a field declared on a parent
     * is found too; throws NoSuchFieldException when no class declares name.
     */
    static Object field(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** A latch that opens when source finishes. */
    static CountDownLatch finishOf(AudioSource source) {
        // Counts only finishes reported after this listener is added.
        CountDownLatch finished = new CountDownLatch(1);
        source.addListener(new AudioSourceListener() {
            public void onAudioFrameReceived(AudioSource source, int rms) {
            }

            public void onAudioSourceFinished(AudioSource source) {
                finished.countDown();
            }

            public void onAudioSourcePaused(AudioSource source) {
            }

            public void onAudioSourceStarted(AudioSource source) {
            }
        });
        return finished;
    }

    /** Taps the recording button and waits until the microphone records; the latch opens when it ends. */
    static CountDownLatch tapRecord(KidsTalkActivity activity) throws Exception {
        // The latch is made before the click so that the finish cannot slip past it.
        CountDownLatch finished = finishOf(activity.mRecorder);
        activity.findViewById(R.id.recording_button).performClick();
        // The looper first runs for Host.SOUND_MILLIS, the length every MediaPlayer sound reports.
        idle(Host.SOUND_MILLIS);
        // Then it polls for up to 5 s of real time (500 × 10 ms), because the recorder may start
        // only after the click has returned.
        for (int i = 0; i < 500 && !activity.mRecorder.isRecording(); i++) {
            Thread.sleep(10);
        }
        assertTrue(activity.mRecorder.isRecording());
        return finished;
    }

    /** Lets the clock run while the microphone keeps recording. */
    static void elapse(long millis) throws Exception {
        // The real sleep comes first, so the recorder reads millis of microphone samples, each
        // read blocking as long as its samples last; the looper then runs the same span so timers
        // and screens catch up.
        Thread.sleep(millis);
        idle(millis);
    }

    /** Waits until the recording has ended and the screen has followed. */
    static void awaitStop(CountDownLatch finished) throws Exception {
        // Fails if the recorder has not finished within 5 s; the 1000 ms idle then lets the screen
        // switch to playback.
        assertTrue(finished.await(5, TimeUnit.SECONDS));
        idle(1000);
    }

    /** Records for about the voice's length, then lets stop end it; checks what every stop must leave. */
    private void recordThenStop(Runnable stop) throws Exception {
        // 600 ms covers the voice's 500 ms before the given stop runs.
        CountDownLatch finished = tapRecord(activity);
        elapse(600);
        stop.run();
        idle(100);
        awaitStop(finished);

        assertFalse(activity.mRecorder.isRecording());
        File pcm = activity.mRecorder.getPCMFile();
        assertTrue(pcm.length() > 0);
        assertTrue(pcm.exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.modulateLayout).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.recordingMainLayout).getVisibility());
        // The widget provider's mScheduler, read by reflection, must be shut down after every
        // stop.
        assertTrue(((java.util.concurrent.ExecutorService) field(field(activity, "mWidgetProvider"), "mScheduler")).isShutdown());
    }

    @Test
    public void tapRecordsTheVoiceUntilTheSecondTap() throws Exception {
        CountDownLatch finished = tapRecord(activity);
        // The window keeps the screen on while recording.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // After 2.3 s the timer must read 00:02 or 00:03, which allows for rounding and for the
        // time the start took.
        elapse(2300);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textCronometro).getVisibility());
        String shown = ((TextView) activity.findViewById(R.id.textCronometro)).getText().toString();
        assertTrue(shown, shown.matches("00:0[2-3]"));
        // The progress ring turns once over the recorder's time limit, both in milliseconds.
        Object ring = field(activity.findViewById(R.id.recording_button), "mProgressBarView");
        assertEquals(activity.mRecorder.getTimeout(), field(ring, "mTimeLimit"));
        assertEquals(activity.mRecorder.getTime(), (long) field(ring, "mTime"), 500);
        String widgetTime = ((TextView) widget().findViewById(R.id.lockscreen_recording_timer)).getText().toString();
        assertTrue(widgetTime, widgetTime.matches("00:0[2-3]"));

        activity.findViewById(R.id.recording_button).performClick();
        awaitStop(finished);

        File pcm = activity.mRecorder.getPCMFile();
        // The folder is named from the profile that Host registered: its name "Kid" and its
        // user_creation_time 1500.
        assertEquals(new File(app.getFilesDir(), "Kid_1500"), pcm.getParentFile());
        byte[] recorded = Files.readAllBytes(pcm.toPath());
        // The voice stands whole in the file, after the faded-in first buffer.
        assertArrayEquals(Arrays.copyOfRange(VOICE, 24000, VOICE.length), Arrays.copyOfRange(recorded, 24000, VOICE.length));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.modulateLayout).getVisibility());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0);
    }

    @Test
    public void eachStopPathEndsTheRecordingAndShowsThePlayback() throws Exception {
        // Six stop paths: the widget's stop button, a rec_save broadcast, a ringing call, a
        // transient loss of audio focus, the cover closing, and a timeout of 1 ms.
        Runnable[] stops = {
            () -> widget().findViewById(R.id.lockscreen_stop_button).performClick(),
            () -> app.sendBroadcast(new Intent("com.sec.android.app.voicenote.rec_save")),
            () -> shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                    .setCallState(TelephonyManager.CALL_STATE_RINGING),
            () -> shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest()
                    .listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT),
            () -> ScoverManager.setCoverOpen(false),
            () -> activity.mRecorder.setTimeout(1),
        };
        for (Runnable stop : stops) {
            recordThenStop(stop);
            // Going back to the recording screen between rounds means each stop begins from a
            // fresh tap.
            activity.findViewById(R.id.activity_kidstalk_back_to_rec_btn).performClick();
            idle(2000);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.recordingMainLayout).getVisibility());
        }
    }

    @Test
    public void aDoubleTapAfterAStopThatNoTapStartedStartsOneRecording() throws Exception {
        // After the timeout stop, the limit is set back to 60 s so that the next recording can
        // run.
        recordThenStop(() -> activity.mRecorder.setTimeout(1));
        activity.mRecorder.setTimeout(60000);
        activity.findViewById(R.id.activity_kidstalk_back_to_rec_btn).performClick();
        idle(2000);

        View button = activity.findViewById(R.id.recording_button);
        // An extra click, then tapRecord's own: two taps in a row must leave one running recording
        // whose button offers stop.
        button.performClick();
        CountDownLatch finished = tapRecord(activity);
        assertEquals(app.getString(R.string.kidsrecordingbutton_stop) + ", " + app.getString(R.string.kidstalk_btn_cd),
                button.getContentDescription());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        button.performClick();
        awaitStop(finished);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.modulateLayout).getVisibility());
    }

    /** Taps record with a microphone that answers as source does, and lets the screen follow. */
    private void tapRecordWith(ShadowAudioRecord.AudioRecordSource source) throws Exception {
        // Replaces Host's microphone with source. The 500 ms real sleep lets the recorder reach it
        // before the looper catches up.
        ShadowAudioRecord.setSource(source);
        activity.findViewById(R.id.recording_button).performClick();
        idle(Host.SOUND_MILLIS);
        Thread.sleep(500);
        idle(1000);
    }

    @Test
    public void aFailingMicrophoneOpensTheOutOfMemoryScreen() throws Exception {
        tapRecordWith(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // A read error ends on the out-of-memory screen, with the playback layout shown in
                // the activity behind it.
                return AudioRecord.ERROR_INVALID_OPERATION;
            }
        });

        assertEquals(OutOfMemoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.modulateLayout).getVisibility());
    }

    @Test
    public void aMicrophoneHeldByACallShowsTheToastAndCloses() throws Exception {
        tapRecordWith(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // An IllegalStateException from the read shows the call toast and finishes the
                // activity.
                throw new IllegalStateException("the microphone is in use");
            }
        });

        assertEquals(app.getString(R.string.microphone_in_use_via_call_text), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
