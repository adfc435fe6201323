/*
 * Robolectric tests for the sfx recorder, player, analyzer and flanger. ShadowAudioRecord is fed
 * from byte arrays, so Recorder writes known PCM into its file. Every byte written to an
 * AudioTrack is captured into a buffer, so Player output can be measured. The helpers build 16-bit
 * little-endian sine tones and measure them by gain, zero crossings and single-frequency
 * amplitude. Each pitch or length claim is checked against a known input tone. setUp registers the
 * capture listener and makes a Recorder. tearDown removes the listener and the audio source so
 * neither leaks into the next test.
 */
package com.sec.kidsplat.sfx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.AudioFormat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

/** The sfx library's jobs: record the microphone to a file, play it back in a preset's voice. */
@RunWith(RobolectricTestRunner.class)
public class SfxTest {
    /**
     * One rate for recording, playback, sine generation and the frequency measurements, so RATE
     * samples are one second.
     */
    private static final int RATE = 44100;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Collects the bytes of every AudioTrack write; play() resets it before each preset.
     */
    private final ByteArrayOutputStream played = new ByteArrayOutputStream();
    private final ShadowAudioTrack.OnAudioDataWrittenListener listener =
            (track, data, format) -> played.write(data, 0, data.length);
    private Recorder recorder;

    @Before
    public void setUp() {
        ShadowAudioTrack.addAudioDataListener(listener);
        recorder = newRecorder();
    }

    /** A Recorder on the profile folder, as the app makes one in onCreate. */
    private Recorder newRecorder() {
        // Recordings land under the JUnit temporary folder in the subfolder the profile name
        // gives, Kid_1500, as the first test asserts; the space check always answers true.
        return new Recorder(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 60000,
                new StorageControllerInterface() {
                    public String getCurrentActiveProfileFolderName() {
                        return "Kid_1500";
                    }

                    public Properties getLatestRecordingInformation() {
                        return null;
                    }

                    public String getStoragePath() {
                        return null;
                    }

                    public String getTemporaryStoragePath() {
                        return folder.getRoot().getPath();
                    }

                    public boolean hasEnoughSpaceFor(long expectedSize) {
                        return true;
                    }

                    public int getCurrentActiveProfileId() {
                        return 1;
                    }
                });
    }

    @After
    public void tearDown() {
        ShadowAudioTrack.removeAudioDataListener(listener);
        ShadowAudioRecord.clearSource();
    }

    /**
     * Returns samples 16-bit samples at amplitude 8000, low byte first; sine(300, RATE) is one
     * second, 88200 bytes, of exactly 300 cycles.
     */
    static byte[] sine(double hz, int samples) {
        byte[] pcm = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            short s = (short) (8000 * Math.sin(2 * Math.PI * hz * i / RATE));
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        return pcm;
    }

    /** Feeds the microphone from pcm, in order, and stops the recorder once all of it was read. */
    private byte[] record(byte[] pcm) throws Exception {
        // A one-element array, because the anonymous source can only capture effectively final
        // locals but must advance the position.
        int[] position = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Hands out at most what is left of pcm; once everything has been given, reads
                // return 0.
                int n = Math.min(size, pcm.length - position[0]);
                System.arraycopy(pcm, position[0], data, offset, n);
                position[0] += n;
                if (position[0] == pcm.length) {
                    // Stops the recorder inside the read that delivers the last byte, so the
                    // recording ends with exactly pcm taken in.
                    recorder.stop();
                }
                return n;
            }
        });
        recorder.record();
        return Files.readAllBytes(recorder.getPCMFile().toPath());
    }

    private byte[] play(VoiceModulation.Preset preset) {
        played.reset();
        // A new Player on the same recorder each time, so it plays whatever the recorder's current
        // PCM file holds.
        new Player(RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, recorder).play(preset);
        return played.toByteArray();
    }

    /** The 16-bit little-endian sample at index i of pcm. */
    private static short sampleAt(byte[] pcm, int i) {
        // The low byte is masked so its sign does not spread, while the shifted high byte keeps
        // the sign: bytes 0x30, 0xF8 give 0xF830 = -2000.
        return (short) ((pcm[2 * i] & 0xFF) | (pcm[2 * i + 1] << 8));
    }

    /** The loudness of pcm against mic over the samples from (inclusive) to to (exclusive). */
    private static double gain(byte[] pcm, byte[] mic, int from, int to) {
        // Ratio of summed absolute sample values; a range where mic is all zeros makes the
        // denominator 0.
        double out = 0;
        double in = 0;
        for (int i = from; i < to; i++) {
            out += Math.abs(sampleAt(pcm, i));
            in += Math.abs(sampleAt(mic, i));
        }
        return out / in;
    }

    private static double zeroCrossingsPerSample(byte[] pcm) {
        int crossings = 0;
        int samples = pcm.length / 2;
        for (int i = 1; i < samples; i++) {
            short a = sampleAt(pcm, i - 1);
            short b = sampleAt(pcm, i);
            // Counts a crossing on each change between negative and non-negative, so 0 is treated
            // as positive.
            if ((a < 0) != (b < 0)) {
                crossings++;
            }
        }
        // For a pure tone this is about 2·hz/RATE: 300 Hz gives 600 crossings in 44100 samples,
        // about 0.0136.
        return crossings / (double) samples;
    }

    /** The amplitude of the hz component of pcm. */
    public static double magnitude(byte[] pcm, double hz) {
        double re = 0;
        double im = 0;
        int samples = pcm.length / 2;
        for (int i = 0; i < samples; i++) {
            short s = sampleAt(pcm, i);
            // Correlates with a cosine and a sine at hz, one bin of a DFT; for whole cycles a tone
            // of amplitude A at hz yields about A/2, so 8000 gives about 4000.
            re += s * Math.cos(2 * Math.PI * hz * i / RATE);
            im += s * Math.sin(2 * Math.PI * hz * i / RATE);
        }
        return Math.hypot(re, im) / samples;
    }

    @Test
    public void recordsTheMicrophoneIntoAPcmFileOfTheProfileFolder() throws Exception {
        byte[] pcm = sine(300, RATE);
        byte[] file = record(pcm);

        File pcmFile = recorder.getPCMFile();
        assertEquals(new File(folder.getRoot(), "Kid_1500"), pcmFile.getParentFile());
        assertTrue(pcmFile.getName().startsWith("output-") && pcmFile.getName().endsWith(".pcm"));
        // Everything read is kept; only the first buffer is faded in.
        assertEquals(pcm.length, file.length);
        // Only the second half is compared byte for byte, leaving room for the faded first buffer.
        assertArrayEquals(Arrays.copyOfRange(pcm, pcm.length / 2, pcm.length),
                Arrays.copyOfRange(file, pcm.length / 2, pcm.length));
        assertFalse(recorder.isRecording());
    }

    @Test
    public void playsTheRecordingInEachPresetsVoice() throws Exception {
        record(sine(300, RATE));
        // The recorded file's byte length is the baseline every preset's output length is compared
        // to.
        int length = (int) recorder.getPCMFile().length();

        byte[] normal = play(VoiceModulation.Preset.NORMAL);
        assertEquals(length, normal.length);
        double normalPitch = zeroCrossingsPerSample(normal);

        byte[] dog = play(VoiceModulation.Preset.DOG);
        // DOG output must be about 1/1.6 of the input: a one-second 88200-byte file gives about
        // 55125 bytes, within 5%.
        assertEquals(length / 1.6, dog.length, length * 0.05);
        // DOG's pitch is 0.8: speed shortens the sound, pitch alone lowers it.
        assertEquals(normalPitch * 0.8, zeroCrossingsPerSample(dog), normalPitch * 0.05);

        // MOOSE must sound lower than DOG's 0.8 pitch, and BALLOON more than twice the normal
        // pitch.
        assertTrue(zeroCrossingsPerSample(play(VoiceModulation.Preset.MOOSE)) < normalPitch * 0.8);
        assertTrue(zeroCrossingsPerSample(play(VoiceModulation.Preset.BALLOON)) > normalPitch * 2);

        // ROBOT raises 300 Hz to 420 Hz, the 150 Hz frequency shifter moves it to 270 and 570 Hz,
        // and the 5 ms feedback favours 570 Hz, near its 600 Hz peak, over 270 Hz.
        byte[] robot = play(VoiceModulation.Preset.ROBOT);
        assertEquals(length, robot.length, length * 0.05);
        // After the shift, the 420 Hz component must be under a quarter of the 270 Hz one.
        assertTrue(magnitude(robot, 270) > 4 * magnitude(robot, 420));
        assertTrue(magnitude(robot, 570) > 1.4 * magnitude(robot, 270));
        byte[] owl = play(VoiceModulation.Preset.OWL);
        // OWL, unlike ROBOT, must keep four times more at 420 Hz than at 270 Hz.
        assertTrue(magnitude(owl, 420) > 4 * magnitude(owl, 270));
    }

    @Test
    public void durationSizeAndDeleteOfTheRecording() throws Exception {
        // Stereo 16-bit at 44100 Hz is 176400 bytes a second, so 2.5 s gives 441000. The override
        // lets this Recorder be built with a null storage controller.
        assertEquals(441000, new Recorder(RATE, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT,
                1, null) {
            @Override
            public void checkAudioDirectory(StorageControllerInterface storage) {
            }
        }.calculateSize(2.5f));

        record(sine(300, RATE));
        // One second of input gives 1000 ms, and DOG gives 625 ms, the same 1/1.6 ratio as its
        // output length.
        assertEquals(1000, recorder.calculateDuration(VoiceModulation.Preset.NORMAL));
        assertEquals(625, recorder.calculateDuration(VoiceModulation.Preset.DOG));
        assertTrue(recorder.fileExists());

        File file = recorder.getPCMFile();
        assertTrue(recorder.deleteFile());
        assertFalse(file.exists());
        assertFalse(recorder.fileExists());
        // With the file gone, the duration is expected to fall back to 0.
        assertEquals(0, recorder.calculateDuration(VoiceModulation.Preset.NORMAL));
    }

    @Test
    public void analyzeKeepsTheLowestAndHighestFrameRms() {
        byte[] loud = sine(300, 1000);
        // 2000 samples: the first 1000 are silent and the last 1000 hold the tone, so the lowest
        // RMS is 0 and the highest near 8000/√2 ≈ 5657.
        byte[] buffer = new byte[4000];
        System.arraycopy(loud, 0, buffer, 2000, 2000);
        AudioSource source = new AudioSource();
        source.analyze(1000, buffer, buffer.length);
        assertEquals(0, source.getMinRmsValue());
        // 1000 samples hold about 6.8 cycles of 300 Hz, not whole cycles, hence the tolerance of
        // 150.
        assertEquals(8000 / Math.sqrt(2), source.getMaxRmsValue(), 150);
    }

    @Test
    public void everyListenerStaysRegisteredAcrossAGarbageCollection() {
        Player player = new Player(RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, recorder);
        int[] paused = {0};
        for (int i = 0; i < 200; i++) {
            // Each listener is reachable only through the player, so the gc could reclaim any the
            // player held weakly; all 200 must still answer pause(false).
            player.addListener(new AudioSourceListener() {
                public void onAudioFrameReceived(AudioSource source, int rms) {
                }

                public void onAudioSourceFinished(AudioSource source) {
                }

                public void onAudioSourcePaused(AudioSource source) {
                    paused[0]++;
                }

                public void onAudioSourceStarted(AudioSource source) {
                }
            });
        }
        System.gc();
        player.pause(false);
        assertEquals(200, paused[0]);
    }

    @Test
    public void fadesScaleEachSampleOfTheFirstAndLastBuffer() throws Exception {
        byte[] tone = sine(250, RATE);
        ByteArrayOutputStream given = new ByteArrayOutputStream();
        int[] reads = {0, 0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    // Continues the tone from the number of bytes already given, so the microphone
                    // stream stays one unbroken sine across reads.
                    data[offset + i] = tone[(given.size() + i) % tone.length];
                }
                given.write(data, offset, size);
                reads[1] = size;
                // Stops during the third read; the file is still expected to hold four buffers, so
                // one more read is taken after stop.
                if (++reads[0] == 3) {
                    recorder.stop();
                }
                return size;
            }
        });
        recorder.record();
        byte[] file = Files.readAllBytes(recorder.getPCMFile().toPath());
        byte[] mic = given.toByteArray();
        int buffer = reads[1];
        // reads[1] is the size of the last read, taken as the size of every buffer.
        assertEquals(4 * buffer, file.length);

        int samples = buffer / 2;
        for (int i = 0; i < 4 * samples; i++) {
            short f = sampleAt(file, i);
            short m = sampleAt(mic, i);
            // Each file sample may only be quieter than the microphone's and keep its sign; a
            // product of 0 allows either to be zero.
            assertTrue("sample " + i, Math.abs(f) <= Math.abs(m) && f * m >= 0);
            // The two middle buffers must match the microphone exactly; only the first and last
            // may be scaled.
            if (i >= samples && i < 3 * samples) {
                assertEquals(m, f);
            }
        }
        // The gain of the fade-in rises from the first half of its buffer to the second, the
        // fade-out's falls.
        int half = samples / 2;
        // Halves of the first buffer: later must be louder. Halves of the fourth: earlier must be
        // louder.
        assertTrue(gain(file, mic, 0, half) < gain(file, mic, half, samples));
        assertTrue(gain(file, mic, 3 * samples, 3 * samples + half) > gain(file, mic, 3 * samples + half, 4 * samples));
    }

    @Test
    public void flangerRunsOnceItsQueueIsFullAtBothRates() {
        for (int rate : new int[] {22050, 44100}) {
            // Two seconds of a 250 Hz tone at half full scale, at each rate.
            FlangerNode flanger = new FlangerNode(rate);
            int changed = 0;
            for (int i = 0; i < 2 * rate; i++) {
                int sample = (int) (16384 * Math.sin(2 * Math.PI * 250 * i / rate));
                // Counts outputs that differ from the plain normalized input, sample / 32768.
                if (flanger.input(sample).getSample() != sample / 32768f) {
                    changed++;
                }
            }
            // More than rate changed outputs out of 2·rate means the flanger altered samples for
            // over half of the two seconds.
            assertTrue(changed > rate);
        }
    }

    @Test
    public void aNewRecorderKeepsTheNewestRecordingAndDeletesTheOlder() throws Exception {
        // Five rounds, each 0.1 s recording twice and then making a new Recorder, as the app does
        // on start.
        for (int restart = 0; restart < 5; restart++) {
            record(sine(300, 4410));
            File older = recorder.getPCMFile();
            Thread.sleep(5);
            record(sine(300, 4410));
            File newer = recorder.getPCMFile();
            recorder = newRecorder();
            // The new Recorder must take up the newer of the two files and have deleted the older.
            assertEquals(newer, recorder.getPCMFile());
            assertFalse(older.exists());
        }
    }
}
