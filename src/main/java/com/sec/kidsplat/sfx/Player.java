/*
 * Streams a 16-bit PCM file through VoiceModulation, and optionally a robotic chain of
 * FrequencyShifterNode then FeedbackNode, into a streaming AudioTrack. Each chunk's RMS goes to
 * the listeners. play blocks its thread until the file ends or until pause or stop, called from
 * another thread, clears the volatile mIsPlaying flag. mIsResuming keeps the stream and track open
 * after a pause, so the next play continues from the same position instead of reopening the file.
 * setAudioManager must run before any method that uses mAudioManager.
 */
package com.sec.kidsplat.sfx;

import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.sec.kidsplat.sfx.util.logging.KidsLog;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class Player extends AudioSource {
    private static final int SFX_BUFFER_MULTIPLIER = 10;
    private static final int PLAYER_DELAY = 500; // milliseconds
    public final String TAG = "SFX" + getClass().getSimpleName();
    /**
     * Supplies the PCM file for the play overloads that take no file.
     */
    private final Recorder mRecorder;
    private final int mSampleRateInHz;
    private final int mChannelConfig;
    private final int mAudioFormat;
    private VoiceModulation mModulation;
    private DataInputStream mDataInputStream;
    private AudioTrack mAudioTrack;
    /**
     * Set in open and reused on resume. It sizes both the read chunk and the modulated buffer.
     */
    private int mMinBufferLength;
    /**
     * Volatile because pause and stop write these flags on other threads while play's loop reads
     * them.
     */
    private volatile boolean mIsPlaying = false;
    /**
     * True after a pause until the file reaches its end or stop clears it. While true, play skips
     * open.
     */
    private volatile boolean mIsResuming = false;
    private AudioManager mAudioManager;
    /**
     * Captured by setAudioManager and written back by audioManagerRestoreDefaultProperties.
     */
    private boolean mSpeakerPhoneOn;
    private int mAudioMode;

    public Player(final int sampleRateInHz, final int channelConfig, final int audioFormat, final Recorder recorder) {
        mSampleRateInHz = sampleRateInHz;
        mChannelConfig = channelConfig;
        mAudioFormat = audioFormat;
        mRecorder = recorder;
    }

    /**
     * Requires open to have run, since both the stream and the track are dereferenced.
     */
    private void close() throws IOException {
        KidsLog.d(TAG, "[PLAYER] Closing audio track");
        mDataInputStream.close();
        mAudioTrack.stop();
        mAudioTrack.release();
    }

    /**
     * If the file cannot be opened, FileNotFoundException is thrown before any track is created.
     */
    private void open(final File file) throws FileNotFoundException {
        KidsLog.d(TAG, "[PLAYER] Opening PCM file");

        FileInputStream fis = new FileInputStream(file);
        BufferedInputStream bis = new BufferedInputStream(fis);

        KidsLog.i(TAG, "Create InputStream");
        mDataInputStream = new DataInputStream(bis);

        KidsLog.d(TAG, "[PLAYER] Opening audio track");
        mMinBufferLength = AudioTrack.getMinBufferSize(mSampleRateInHz, mChannelConfig, mAudioFormat);
        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRateInHz, mChannelConfig, mAudioFormat, mMinBufferLength, AudioTrack.MODE_STREAM);
    }

    /**
     * Restores the mode and speakerphone state captured by setAudioManager.
     */
    public void audioManagerRestoreDefaultProperties() {
        mAudioManager.setMode(mAudioMode);
        mAudioManager.setSpeakerphoneOn(mSpeakerPhoneOn);
    }

    public void destroy() {
        mModulation = null;
        mAudioTrack = null;
    }

    public int getAudioManagerMode() {
        return mAudioManager.getMode();
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    public boolean isResuming() {
        return mIsResuming;
    }

    public void pause() {
        pause(true);
    }

    /**
     * The flags are set first, so a running play loop exits after its current chunk and leaves the
     * stream open for resuming. Listeners are notified on the caller's thread.
     */
    public void pause(boolean waitForStop) {
        mIsPlaying = false;
        mIsResuming = true;

        for(AudioSourceListener listener : getListeners()) {
            listener.onAudioSourcePaused(this);
        }

        if(waitForStop && mAudioTrack != null) {
            int state = mAudioTrack.getState();
            while(state == AudioTrack.PLAYSTATE_PLAYING) {
                try {
                    Thread.sleep(PLAYER_DELAY);
                    state = mAudioTrack.getState();
                } catch (InterruptedException e) {
                    KidsLog.e(Player.class.getSimpleName(), Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Plays the recorder's file unmodified: pitch, rate and speed are 1 and robotic is off.
     */
    public void play() {
        play(mRecorder.getPCMFile());
    }

    public void play(final float pitch, final float rate, float speed, final boolean enableRobotic) {
        play(pitch, rate, speed, enableRobotic, mRecorder.getPCMFile());
    }

    public void play(final float pitch, final float rate, float speed, final boolean enableRobotic, final File pcmFile) {
        KidsLog.i(TAG, "Started playing sound");
        mIsPlaying = true;

        // On resume, the open stream and track are reused. If pcmFile is null or missing, nothing
        // is opened, and the method goes on with any track left from before.
        if(!mIsResuming) {
            KidsLog.d(TAG, "[PLAYER] Open file");
            if (pcmFile != null && pcmFile.exists()) {
                try {
                    open(pcmFile);
                } catch (FileNotFoundException e) {
                    KidsLog.d(TAG, "[PLAYER] File not found exception.");
                    return;
                }

                KidsLog.d(TAG, "[PLAYER] Resume playing sound");
            }
        }

        // A new modulation is built on every call, including resumes, so new parameters take
        // effect at the pause point.
        mModulation = new VoiceModulation(mSampleRateInHz, VoiceModulation.CHANNEL_MONO);
        mModulation.setPitch(pitch);
        mModulation.setRate(rate);
        mModulation.setSpeed(speed);
        mModulation.setVolume(VoiceModulation.VOLUME);

        final byte[] data = new byte[mMinBufferLength];
        // applyModulation may return more bytes than it read, and its count must fit in ten times
        // the read size.
        final byte[] modulatedData = new byte[mMinBufferLength * SFX_BUFFER_MULTIPLIER];

        KidsLog.d(TAG, "[PLAYER] Playing track");
        try {
            if (mAudioTrack == null) {
                mIsPlaying = false;
                return;
            }

            // AudioTrack.play throws IllegalStateException for a track that is not initialized.
            // The method then returns with mIsPlaying false.
            mAudioTrack.play();
        } catch (IllegalStateException e) {
            mIsPlaying = false;
            return;
        }

        for(AudioSourceListener listener : getListeners()) {
            listener.onAudioSourceStarted(this);
        }

        try {
            FrequencyShifterNode node = null;
            FeedbackNode out = null;
            int rms = 0;

            // The nodes stay null unless robotic is on, and they are only used under the same
            // flag.
            if(enableRobotic) {
                node = new FrequencyShifterNode(mSampleRateInHz);
                out = new FeedbackNode(mSampleRateInHz);
            }

            int available = mDataInputStream.available();
            int reading;
            int count;

            // available is re-read after each chunk, so the loop ends at end of file or when pause
            // or stop clears mIsPlaying.
            while(mIsPlaying && available > 0) {
				reading = mDataInputStream.read(data);
                KidsLog.d(TAG, "[PLAYER] reading = " + reading + ", available: " + mDataInputStream.available());
				// count is the number of modulated bytes in modulatedData, and the loops below use
				// it rather than reading.
				count = mModulation.applyModulation(data, reading, modulatedData);

                if(enableRobotic) {
                    for(int i = 0; i < count; i += 2) {
						// Little-endian 16-bit: the high byte keeps its sign. The result is written
						// back low byte first.
						byte high = modulatedData[i + 1];
						byte low = modulatedData[i];
						// Example: low 0x34 and high 0xFE (-2) give -512 + 52 = -460.
						int sampleBase = (high << 8) + (low & 0xFF);
						// The shifter runs first, and its result feeds the feedback node, whose
						// output is scaled back to an integer.
						sampleBase = out.input(node.input(sampleBase)).output();

						modulatedData[i] = (byte) (sampleBase & 0xFF);
						// The shift keeps the sign, and the byte cast keeps the low 8 bits of the
						// high part.
						modulatedData[i + 1] = (byte) (sampleBase >> 8);
					}
                }

				// RMS is measured after the robotic effect, on exactly the bytes written to the
				// track.
				rms = rms(modulatedData, 0, count);
				mAudioTrack.write(modulatedData, 0, count);

                for(AudioSourceListener listener : getListeners()) {
                    listener.onAudioFrameReceived(this, rms);
                }

                available = mDataInputStream.available();
            }

            int state = mAudioTrack.getState();
            while(state == AudioTrack.PLAYSTATE_PLAYING) {
                Thread.sleep(PLAYER_DELAY);
                state = mAudioTrack.getState();
            }

            // Only reaching the end of the stream clears mIsResuming and reports finished. A pause
            // in mid-file leaves both flags so the stream stays open.
            if(mDataInputStream.available() == 0) {
                KidsLog.d(TAG, "[PLAYER] Finished playing sound (not resuming).");
                mIsResuming = false;

                for(AudioSourceListener listener : getListeners()) {
                    listener.onAudioSourceFinished(this);
                }
            }

            // Closes when the file has ended or when stop cleared mIsResuming during playback.
            if(!mIsResuming) {
                close();
            }
        } catch (FileNotFoundException e) {
            KidsLog.e(TAG, "Error: File not found. Record audio", e);
        } catch (IOException e) {
            KidsLog.e(TAG, "IOExcpetion: mDataInputStream is closed or an error occurs", e);
        } catch (InterruptedException e) {
            KidsLog.e(TAG, "InterruptedException: interrupt() was called for this Thread while it was sleeping", e);
        } finally {
            // Runs on every exit, including exceptions, so isPlaying reports false once play
            // returns.
            mIsPlaying = false;
        }
    }

    /**
     * Uses the recorder's file with the preset's pitch, rate, speed and robotic setting.
     */
    public void play(final VoiceModulation.Preset preset) {
        play(preset.pitch(), preset.rate(), preset.speed(), preset.roboticVoice(), mRecorder.getPCMFile());
    }

    public void play(final VoiceModulation.Preset preset, final File pcmFile) {
        play(preset.pitch(), preset.rate(), preset.speed(), preset.roboticVoice(), pcmFile);
    }

    public void play(final File pcmFile) {
        play(1f, 1f, 1f, false, pcmFile);
    }

    /**
     * Captures the current mode and speakerphone state for a later restore.
     */
    public void setAudioManager(AudioManager audioManager) {
        mAudioManager = audioManager;
        mAudioMode = mAudioManager.getMode();
        mSpeakerPhoneOn = mAudioManager.isSpeakerphoneOn();
    }

    /**
     * Synchronized on this Player, so concurrent calls apply their mode and speakerphone pairs one
     * at a time.
     */
    public synchronized void setAudioManagerProperties(int audioMode, boolean isSpeakerPhoneOn) {
        mAudioManager.setMode(audioMode);
        mAudioManager.setSpeakerphoneOn(isSpeakerPhoneOn);
    }

    public void stop() {
        stop(true);
    }

    /**
     * Clearing mIsResuming makes the running play loop close the stream and track when it exits,
     * and the next play reopens the file. After a pause whose play call has returned, no loop is
     * left, so stop closes them itself. With waitForStop, this polls every 500 ms until the track
     * has stopped.
     */
    public void stop(boolean waitForStop) {
        // Open means the track is initialized and not yet released by close().
        final boolean paused = mIsResuming && !mIsPlaying && mAudioTrack != null
                && mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED;
        // Cleared only after paused is computed, because that test reads both flags.
        mIsPlaying = false;
        mIsResuming = false;

        // A running loop closes the stream itself on exit, so stop closes it only when no loop is
        // left.
        if(paused) {
            try {
                close();
            } catch (IOException e) {
                KidsLog.e(TAG, "IOExcpetion: mDataInputStream is closed or an error occurs", e);
            }
        }

        // Polls getPlayState, which reports playing, paused or stopped.
        if(waitForStop && mAudioTrack != null) {
            int state = mAudioTrack.getPlayState();
            while(state == AudioTrack.PLAYSTATE_PLAYING) {
                try {
                    Thread.sleep(PLAYER_DELAY);
                } catch (InterruptedException e) {
                    KidsLog.e(Player.class.getSimpleName(), Log.getStackTraceString(e));
                }
                state = mAudioTrack.getPlayState();
            }
        }
    }
}
