/*
 * Adds a short echo by mixing each sample with 0.8 times the output from a fixed number of samples
 * earlier.
 */
package com.sec.kidsplat.sfx;

import java.util.ArrayList;

public class FeedbackNode extends AudioNode {
    private static final float DELAY_FEEDBACK = 0.8f;
    private static final int MAX_BUFFER_SIZE_FACTOR = 200;

    private final int max;
    private final ArrayList<Float> delayQueue;

    public FeedbackNode(final int sampleRate) {
        // At 44100 Hz this is 220 samples, about 5 ms of delay.
        max = sampleRate / MAX_BUFFER_SIZE_FACTOR;
        delayQueue = new ArrayList<>(max);

        begin();
    }

    @Override
    public final void begin() {
        delayQueue.clear();
    }

    @Override
    public void end() {
        // Nothing to do here
    }

    @Override
    protected float transform(float sample) {
        // Until max samples have been stored, samples pass through unchanged. After that, each
        // call removes the oldest sample and clamps the sum on the side of the current sample's
        // sign.
        if(delayQueue.size() >= max) {
            final float delayedSample = delayQueue.remove(0);
            if(sample < 0f) {
                sample = Math.max(-1f, DELAY_FEEDBACK * delayedSample + sample);
            } else {
                sample = Math.min(1f, DELAY_FEEDBACK * delayedSample + sample);
            }
        }

        // The mixed output is stored, not the raw input, so each echo fades by 0.8 on every pass.
        delayQueue.add(sample);
        return sample;
    }

}
