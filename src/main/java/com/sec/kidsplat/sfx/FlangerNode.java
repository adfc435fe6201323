package com.sec.kidsplat.sfx;

import com.sec.kidsplat.sfx.util.logging.KidsLog;

import java.util.ArrayList;

public class FlangerNode extends AudioNode {
    private static final float DELAY_FEEDBACK = 0.9f;
    private static final int NUM_CHANNELS = 2;
    private static final int MAX_FLANGER_COMPLEMENT = 2;

    public static final float LFO_STRENGTH = 400f;

    private float mPhase;
    private final float mDelta;
    private final int mMax;
    private final ArrayList<Float> mDelayQueue;
    private final float mLfoModStrength;

    /**
     * The phase grows by pi/sampleRate per sample, a 0.5 Hz sine. At 44100 Hz, mLfoModStrength is
     * 110.25 and mMax is (int)(2 + 220.5) = 222, so after one removal the queue holds 221 and the
     * highest index read, 110.25 + 110 = 220, is in it.
     */
    public FlangerNode(final int sampleRate) {
        mDelta = (float) (Math.PI / sampleRate);
        mLfoModStrength = sampleRate / LFO_STRENGTH;
        mMax = (int) (MAX_FLANGER_COMPLEMENT + (NUM_CHANNELS * mLfoModStrength));
        mDelayQueue = new ArrayList<>(mMax);

        begin();
    }

    @Override
    public final void begin() {
        mPhase = 0f;
        mDelayQueue.clear();
    }

    @Override
    public void end() {
        // Nothing to do here
    }

    @Override
    protected float transform(float sample) {
        // Samples pass unchanged and the phase stays still until mMax samples are queued.
        if(mDelayQueue.size() >= mMax) {
            mDelayQueue.remove(0);
            mPhase += mDelta;
            KidsLog.d(TAG, "DelayQueue.size = " + mMax + ", " + mDelayQueue.size());
            // The read index centres on mLfoModStrength and swings by up to that amount with the
            // sine, giving a sweeping delay.
            sample += DELAY_FEEDBACK * mDelayQueue.get((int) (mLfoModStrength + Math.floor(mLfoModStrength * Math.sin(mPhase))));

            if(sample < -1f) {
                KidsLog.d(TAG, "sample < -1 fixed");
                sample = Math.max(-1f, sample);
            } else if(sample > 1f) {
                KidsLog.d(TAG, "sample > 1 fixed");
                sample = Math.min(1f, sample);
            }
        }

        mDelayQueue.add(sample);
        return sample;
    }

}
