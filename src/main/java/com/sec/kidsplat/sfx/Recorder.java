package com.sec.kidsplat.sfx;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.sec.kidsplat.sfx.util.logging.KidsLog;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Locale;

/**
 * Recorder
 *
 * <p>
 * Holds all the necessary methods to record sound and store it on a temporary
 * directory.
 *
 */
public class Recorder extends AudioSource {
    /**
     * Crossfading constants.
     */
    private static final int CROSSFADE_BEGINNING = 0, CROSSFADE_ENDING = 1;
    /**
     * Miliseconds constant to translate miliseconds to seconds.
     */
    private static final int MILISECONDS = 1000;

    /**
     * PCM file extension.
     */
    protected static final String PCM_FILE_SUFFIX = ".pcm";

    /**
     * Begininng for the PCM files prefix.
     */
    private static final String PCM_FILE_PREFIX = "output-";

    /**
     * Crossfading enabler constant.
     */
    private static final boolean sCrossfading = true;

    /**
     * RMS Value.
     */
    private static int sRMS;

    // Recording file variables
    /**
     * File object to hold the recorder folder in temporary storage
     */
    private File mStorageDir;
    private File mCurrentFile;

    private final transient int mSampleRateInHz, mChannelConfig, mAudioFormat;
    private volatile boolean mIsRecording = false;
    private long mTimeout, mTimeStart, mTime;

    /**
     * Tag for logging purposes
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Constructs a new Recorder object.
     *
     * @param sampleRateInHz
     *            the sample rate expressed in Hertz, 44100Hz is currently the
     *            only rate that is guaranteed to work on all devices, but other
     *            rates such as 22050, 16000, and 11025 may work on some
     *            devices.
     * @param channelConfig
     *            describes the configuration of the audio channels, see
     *            {@link AudioFormat#CHANNEL_IN_MONO} and
     *            {@link AudioFormat#CHANNEL_IN_STEREO}
     * @param audioFormat
     *            describes the format of the audio data, see
     *            {@link AudioFormat#ENCODING_PCM_8BIT} and
     *            {@link AudioFormat#ENCODING_PCM_16BIT}
     */
    public Recorder(int sampleRateInHz, int channelConfig, int audioFormat, long timeout, StorageControllerInterface storage) {
        mSampleRateInHz = sampleRateInHz;
        mChannelConfig = channelConfig;
        mAudioFormat = audioFormat;
        mTimeout = timeout;
        checkAudioDirectory(storage);
    }

    /**
     * Only acts when there is no usable current file. It keeps the most recently modified .pcm
     * file and deletes every other .pcm file in the folder, so normally one recording remains.
     * A failed deletion is only logged. With no .pcm files left, mCurrentFile becomes null.
     */
    private void checkAudioFile() {
        if (mCurrentFile == null || !mCurrentFile.exists()) {
            FilenameFilter filter = new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.toLowerCase(Locale.getDefault()).endsWith(PCM_FILE_SUFFIX);
                }
            };
            File pcmFiles[] = mStorageDir.listFiles(filter);
            if (pcmFiles != null && pcmFiles.length > 0) {
                mCurrentFile = pcmFiles[0];
                for (File file : pcmFiles) {
                    if (file.lastModified() > mCurrentFile.lastModified()) {
                        mCurrentFile = file;
                    }
                }
                for (File file : pcmFiles) {
                    if (!file.equals(mCurrentFile)) {
                        if (!file.delete()) {
                            KidsLog.e(TAG, "File deletion failed, file will still be there");
                        }
                    }
                }
            } else {
                mCurrentFile = null;
            }
        }
    }

    /**
     * Scales the first size bytes of buffer in place, one 16-bit little-endian sample at a time,
     * by the gain at its first byte. For size 8, BEGINNING uses gains 0, .25, .5, .75 and ENDING
     * uses 1, .75, .5, .25. Callers must pass size > 0, since x is 1/size.
     */
    private static void crossfadeBuffer(int crossfadeDirection, byte[] buffer, int size) {

        float x = 1f / size;

        switch (crossfadeDirection) {
            case CROSSFADE_ENDING:
                for (int i = 0; i + 1 < size; i += 2) {
                    scaleSample(buffer, i, x * (size - i));
                }
                break;
            case CROSSFADE_BEGINNING:
                for (int i = 0; i + 1 < size; i += 2) {
                    scaleSample(buffer, i, x * i);
                }
                break;
        }
    }

    private static void scaleSample(byte[] buffer, int i, float gain) {
        int sample = (int) (((buffer[i] & 0xFF) | (buffer[i + 1] << 8)) * gain);
        buffer[i] = (byte) sample;
        buffer[i + 1] = (byte) (sample >> 8);
    }

    /**
     * Static, so every Recorder writes it. The value is from the last buffer read by whichever
     * instance recorded most recently.
     */
    public static int getRMS() {
        return sRMS;
    }

    private static DataOutputStream open(File f) throws FileNotFoundException {

        FileOutputStream fos = new FileOutputStream(f, false);
        BufferedOutputStream bos = new BufferedOutputStream(fos);
        return new DataOutputStream(bos);
    }

    /**
     * Called once per buffer read, so observers get an update at the buffer rate, not on a fixed
     * clock.
     */
    private void setTime(long time) {
        mTime = time;
        setChanged();
        notifyObservers();
    }

    /**
     * Blocks the calling thread until stop() or the timeout clears mIsRecording. The buffer is the
     * minimum size the platform reports, and each read writes at most that many bytes.
     */
    private void startRecording(File outputFile) throws IOException {

        DataOutputStream dos = open(outputFile);

        int bufferSize = AudioRecord.getMinBufferSize(mSampleRateInHz,
                mChannelConfig, mAudioFormat);

        AudioRecord audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC, mSampleRateInHz, mChannelConfig,
                mAudioFormat, bufferSize);

        byte[] buffer = new byte[bufferSize];

        try {
            audioRecord.startRecording();

            for (AudioSourceListener iter : getListeners())
                iter.onAudioSourceStarted(this);

            mTimeStart = System.currentTimeMillis();
            boolean crossfading = true;
            int count = 0;

            while (mIsRecording) {

                int readSize = audioRecord.read(buffer, 0, bufferSize);

                // A negative read is an error code. Recording stops and the stream is closed
                // before IOException is thrown, and the finally block still runs.
                if (readSize < 0) {

                    if (audioRecord != null) {
                        audioRecord.stop();
                        audioRecord.release();
                    }

                    dos.close();

                    throw new IOException();
                }

                int rms = sRMS = rms(buffer, 0, readSize);

                /*
                 * Crossfading at the beginning of the recording.
                 */
                if (sCrossfading && crossfading) {

                    // Only the very first buffer is faded in. If that read returns 0 bytes, count
                    // has still advanced, so no later buffer is faded.
                    if (count == 0 && readSize > 0) {
                        crossfadeBuffer(CROSSFADE_BEGINNING, buffer, readSize);
                        crossfading = false;
                    }
                }

                dos.write(buffer, 0, readSize);
                dos.flush();

                for (AudioSourceListener iter : getListeners())
                    iter.onAudioFrameReceived(this, rms);

                setTime(System.currentTimeMillis() - mTimeStart);

                // The timeout is checked only after a buffer is written, so a recording can run up
                // to one buffer past mTimeout.
                if (mTime >= mTimeout)
                    mIsRecording = false;

                count++;
            }

            /**
             * Crossfading at the end of the recording.
             */
            int readSize = audioRecord.read(buffer, 0, bufferSize);
            // After stop or timeout, one more buffer is read, faded out and appended, so the file
            // always ends on a ramp down.
            if (sCrossfading && readSize > 0) {
                crossfadeBuffer(CROSSFADE_ENDING, buffer, readSize);
                dos.write(buffer, 0, readSize);
            }

        } finally {

            // Runs on every exit, normal or exceptional. If stop() fails the recorder is still
            // released.
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                    audioRecord.release();
                } catch (IllegalStateException e) {
                    KidsLog.e(TAG, Log.getStackTraceString(e));
                    audioRecord.release();
                }
            }

            dos.close();

            // Listeners always get onAudioSourceFinished, even when recording failed, so they can
            // pair it with onAudioSourceStarted.
            for (AudioSourceListener iter : getListeners())
                iter.onAudioSourceFinished(this);
        }
    }

    /**
     * Checks if the audio directory exists and if not creates it.
     *
     * @param storage the storage controller providing the directory paths
     */
    public void checkAudioDirectory(StorageControllerInterface storage) {

        // gets the temporary storage directory
        String tempPath = storage.getTemporaryStoragePath();
        // Leaves mStorageDir unchanged, and no existing file is looked up.
        if (tempPath == null) {
            KidsLog.e(TAG, "Unable to retrieve recorder directory.");
            return;
        }

        // One folder per active profile, under the temporary storage path.
        mStorageDir = new File(tempPath + File.separator + storage.getCurrentActiveProfileFolderName());

        // Create the storage directory if it does not exist
        if (!mStorageDir.exists()) {
            // If the folder cannot be created, no existing file is looked up.
            if (!mStorageDir.mkdirs()) {
                KidsLog.e(TAG, "Unable to create folder: " + mStorageDir.getAbsolutePath());
                return;
            } else {
                checkAudioFile();
            }
        } else {
            checkAudioFile();
        }
    }

    public long calculateDuration(float pitch, float rate, float speed, boolean roboticVoice) {
        // Calculating the duration in miliseconds
        long result = 0;
        if (mCurrentFile != null && mCurrentFile.exists()) {
            long channels = mChannelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
            long bytesPerSample = mAudioFormat == AudioFormat.ENCODING_PCM_16BIT ? 2 : 1;
            // Integer division runs left to right on longs. For 88200 bytes, mono, 16-bit at 44100
            // Hz: 88200/1/2 = 44100, times 1000 = 44100000, divided by 44100 = 1000 ms, then
            // divided by rate and speed.
            result = (long) ((long) (mCurrentFile.length() / channels / bytesPerSample * MILISECONDS / mSampleRateInHz / rate) / speed);
        }
        return result;
    }

    /**
     * For example, DOG (rate 1.0, speed 1.6) turns a 1000 ms recording into 625 ms.
     */
    public long calculateDuration(VoiceModulation.Preset preset) {
        return calculateDuration(preset.pitch(), preset.rate(), preset.speed(), preset.roboticVoice());
    }


    /**
     * Method to calculate the size the PCM file might have in bytes.
     *
     * @param timeoutInSeconds the amount of seconds recorded
     * @return the size only for the PCM file we want to create in bytes.
     */
    public long calculateSize(float timeoutInSeconds) {
        // For 44100 Hz over 2.5 s that is 110250 samples. Stereo doubles it and 16-bit doubles it
        // again, giving 441000 bytes.
        long size = (long) (mSampleRateInHz * timeoutInSeconds);
        if (mChannelConfig == AudioFormat.CHANNEL_IN_STEREO) {
            size *= 2;
        }
        if (mAudioFormat == AudioFormat.ENCODING_PCM_16BIT) {
            size *= 2;
        }
        return size;
    }

    /**
     * Renames the current file to a fresh temp name and then deletes that. Returns true when there
     * is no file, and false only when the rename fails. A failed delete is logged but still
     * returns true.
     */
    public boolean deleteFile() throws IOException {

        boolean renamed = true;
        if (mCurrentFile != null && mCurrentFile.exists()) {
            File tempFile = File.createTempFile(PCM_FILE_PREFIX, PCM_FILE_SUFFIX, this.mStorageDir);
            renamed = mCurrentFile.renameTo(tempFile);

            if (renamed) {
                if (!tempFile.delete()) {
                    KidsLog.e(TAG, "File deletion failed, file will still be there");
                }
            }
        }

        return renamed;
    }

    public void deletePCMFile() {
        if (mCurrentFile != null && mCurrentFile.exists()) {
            boolean delete = mCurrentFile.delete();
            if (!delete) {
                KidsLog.e(TAG, "File deletion failed, file will still be there");
            }
        }
    }

    public boolean fileExists() {
        // An empty file counts as no recording.
        return mCurrentFile != null && mCurrentFile.exists() && mCurrentFile.length() > 0;
    }

    public File getPCMFile() {
        return mCurrentFile;
    }

    public long getTime() {
        return this.mTime;
    }

    public long getTimeout() {
        return this.mTimeout;
    }

    public boolean isRecording() {
        return mIsRecording;
    }

    public void record() throws IOException {
        KidsLog.i(TAG, "[RECORDER] Recording started.");
        if (mIsRecording) {
            KidsLog.i(TAG, "[RECORDER] Ignored: already recording.");
            return;
        }

        // Each call makes a new uniquely named file. The previous file is not removed here.
        mCurrentFile = File.createTempFile(PCM_FILE_PREFIX, PCM_FILE_SUFFIX, this.mStorageDir);

        mIsRecording = true;

        try {
            if (mCurrentFile != null) {
                startRecording(mCurrentFile);
            }
        } finally {
            // Cleared on every exit, so a failed recording never leaves the recorder marked as
            // busy.
            mIsRecording = false;
        }
    }

    public void setTimeout(long timeout) {
        // Milliseconds, matching the elapsed time in mTime. The constructor does not apply this
        // check.
        if (timeout < 1) {
            throw new IllegalArgumentException("A timeout value smaller than 1 is not allowed.");
        }
        this.mTimeout = timeout;
    }

    /**
     * Only clears the flag. The loop ends after its current read, then performs the final fade-out
     * read.
     */
    public void stop() {
        mIsRecording = false;
    }

    /**
     * TypeRecorder
     *
     * <p>
     * List all available type values used by a {@link Recorder} instance.
     *
     */
    public enum TypeRecorder {
        /**
         * A plain recorder, it has no limits on the amount of time it takes to
         * capture the audio.
         */
        PLAIN_RECORDER,
        /**
         * A timed recorder is one that only captures audio within a given time
         * window.
         */
        TIMED_RECORDER,
        /**
         * A voice triggered recorder will only capture audio when it detects a
         * voice, either to begin or to stop recording.
         */
        VOICE_TRIGGERED_RECORDER
    }
}
