package org.vinuxproject.sonic;

/**
 * Stand-in for the Sonic speech library, which no registry serves. It keeps only the members that
 * VoiceModulation calls, under the library's names, and does the real work: 16-bit little-endian
 * PCM goes in, is time-stretched without changing its pitch (overlap-add with a
 * similarity search, by pitch / speed), resampled (by pitch x rate), scaled by the volume and
 * clipped. So rate changes pitch and tempo together, pitch changes the pitch and keeps the length,
 * speed changes the length and keeps the pitch, and the output is about input / (rate x speed).
 */
public class Sonic {
    private final int mChannels;
    private final int mFrame;
    private final int mHop;
    private final int mSearch;
    private final float[] mWindow;

    private float mPitch = 1f;
    private float mSpeed = 1f;
    private float mRate = 1f;
    private float mVolume = 1f;

    /** Interleaved samples waiting for the time-stretch stage. */
    private float[] mInput = new float[0];
    private int mInputCount;
    private double mInputPosition;
    private int mLastFrameStart = -1;
    private final float[] mOverlap;

    /** Interleaved samples waiting for the resampler. */
    private float[] mStretched = new float[0];
    private int mStretchedCount;
    private double mResamplePosition;

    private byte[] mOutput = new byte[0];
    private int mOutputCount;
    private int mOddByte = -1;

    public Sonic(int sampleRate, int channels) {
        mChannels = Math.max(1, channels);
        mFrame = Math.max(32, sampleRate / 25);
        mHop = mFrame / 2;
        mSearch = mFrame / 4;
        mWindow = new float[mFrame];
        for (int i = 0; i < mFrame; i++) {
            mWindow[i] = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * i / mFrame));
        }
        mOverlap = new float[mHop * mChannels];
    }

    /** Pitch factor. */
    public void setPitch(float pitch) {
        mPitch = pitch;
    }

    /** Speed factor. */
    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    /** Rate factor. */
    public void setRate(float rate) {
        mRate = rate;
    }

    /** Volume factor. */
    public void setVolume(float volume) {
        mVolume = volume;
    }

    /** Takes count bytes of 16-bit little-endian PCM. */
    public void putBytes(byte[] buffer, int count) {
        int i = 0;
        if (mOddByte >= 0 && count > 0) {
            appendInput((short) ((mOddByte & 0xFF) | (buffer[0] << 8)));
            mOddByte = -1;
            i = 1;
        }
        for (; i + 1 < count; i += 2) {
            appendInput((short) ((buffer[i] & 0xFF) | (buffer[i + 1] << 8)));
        }
        if (i < count) {
            mOddByte = buffer[i];
        }
        process(false);
    }

    /** Flushes what is still held, padding the last frame with silence. */
    public void flush() {
        process(true);
    }

    /** How many output bytes are ready. */
    public int availableBytes() {
        return mOutputCount;
    }

    /** Moves up to count output bytes into buffer and returns how many it moved. */
    public int receiveBytes(byte[] buffer, int count) {
        int n = Math.min(count, mOutputCount);
        System.arraycopy(mOutput, 0, buffer, 0, n);
        System.arraycopy(mOutput, n, mOutput, 0, mOutputCount - n);
        mOutputCount -= n;
        return n;
    }

    private void appendInput(float sample) {
        if (mInputCount == mInput.length) {
            mInput = java.util.Arrays.copyOf(mInput, Math.max(1024, mInput.length * 2));
        }
        mInput[mInputCount++] = sample;
    }

    private void appendStretched(float sample) {
        if (mStretchedCount == mStretched.length) {
            mStretched = java.util.Arrays.copyOf(mStretched, Math.max(1024, mStretched.length * 2));
        }
        mStretched[mStretchedCount++] = sample;
    }

    private void process(boolean flush) {
        float stretch = mPitch / mSpeed;
        if (Math.abs(stretch - 1f) < 1e-4f) {
            for (int i = 0; i < mInputCount; i++) {
                appendStretched(mInput[i]);
            }
            mInputCount = 0;
        } else {
            timeStretch(stretch, flush);
        }
        resample(mPitch * mRate, flush);
    }

    private int frames(int samples) {
        return samples / mChannels;
    }

    /** Overlap-adds windowed frames taken every hop / stretch input frames, each moved to match. */
    private void timeStretch(float stretch, boolean flush) {
        double analysisHop = mHop / stretch;
        if (flush) {
            int pad = (mFrame + mSearch * 2 + (int) Math.ceil(analysisHop)) * mChannels;
            for (int i = 0; i < pad; i++) {
                appendInput(0f);
            }
        }
        while (true) {
            int nominal = (int) mInputPosition;
            int from = Math.max(0, nominal - mSearch);
            int to = nominal + mSearch;
            if (frames(mInputCount) < to + mFrame) {
                break;
            }
            int start = mLastFrameStart < 0 ? nominal : bestMatch(from, to);
            for (int f = 0; f < mFrame; f++) {
                for (int ch = 0; ch < mChannels; ch++) {
                    float value = mInput[(start + f) * mChannels + ch] * mWindow[f];
                    if (f < mHop) {
                        appendStretched(mOverlap[f * mChannels + ch] + value);
                    } else {
                        mOverlap[(f - mHop) * mChannels + ch] = value;
                    }
                }
            }
            mLastFrameStart = start;
            mInputPosition += analysisHop;
            int drop = Math.min(Math.min((int) mInputPosition - mSearch, mLastFrameStart), frames(mInputCount));
            if (drop > 0) {
                System.arraycopy(mInput, drop * mChannels, mInput, 0, mInputCount - drop * mChannels);
                mInputCount -= drop * mChannels;
                mInputPosition -= drop;
                mLastFrameStart -= drop;
            }
        }
        if (flush) {
            for (float value : mOverlap) {
                appendStretched(value);
            }
            java.util.Arrays.fill(mOverlap, 0f);
            mInputCount = 0;
            mInputPosition = 0;
            mLastFrameStart = -1;
        }
    }

    /** The frame start in [from, to] most like the natural continuation of the last frame. */
    private int bestMatch(int from, int to) {
        int natural = mLastFrameStart + mHop;
        int best = from;
        double bestScore = -Double.MAX_VALUE;
        for (int s = from; s <= to; s++) {
            double score = 0;
            for (int i = 0; i < mHop * mChannels; i += mChannels) {
                score += mInput[s * mChannels + i] * mInput[natural * mChannels + i];
            }
            if (score > bestScore) {
                bestScore = score;
                best = s;
            }
        }
        return best;
    }

    /** Linear interpolation with a step of factor input frames per output frame. */
    private void resample(float factor, boolean flush) {
        int available = frames(mStretchedCount);
        if (Math.abs(factor - 1f) < 1e-4f) {
            for (int i = 0; i < available * mChannels; i++) {
                emit(mStretched[i]);
            }
            mStretchedCount = 0;
            return;
        }
        while (mResamplePosition + 1 < available || (flush && mResamplePosition < available)) {
            int index = (int) mResamplePosition;
            float fraction = (float) (mResamplePosition - index);
            for (int ch = 0; ch < mChannels; ch++) {
                float a = mStretched[index * mChannels + ch];
                float b = index + 1 < available ? mStretched[(index + 1) * mChannels + ch] : 0f;
                emit(a + (b - a) * fraction);
            }
            mResamplePosition += factor;
        }
        int drop = Math.min((int) mResamplePosition, available);
        System.arraycopy(mStretched, drop * mChannels, mStretched, 0, mStretchedCount - drop * mChannels);
        mStretchedCount -= drop * mChannels;
        mResamplePosition -= drop;
    }

    private void emit(float sample) {
        int value = Math.round(sample * mVolume);
        value = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value));
        if (mOutputCount + 2 > mOutput.length) {
            mOutput = java.util.Arrays.copyOf(mOutput, Math.max(4096, mOutput.length * 2));
        }
        mOutput[mOutputCount++] = (byte) value;
        mOutput[mOutputCount++] = (byte) (value >> 8);
    }
}
