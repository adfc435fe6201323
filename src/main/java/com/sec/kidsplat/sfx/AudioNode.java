/*
 * Base for per-sample audio effects that work on floats of about -1 to 1 and convert to and from
 * 16-bit integers, keeping the last result as state.
 */
package com.sec.kidsplat.sfx;

public abstract class AudioNode {
    private static final float SAMPLE_MAX = Short.MAX_VALUE;
    /**
     * This scale is 1/32768 while output multiplies by 32767 and truncates. For example, input
     * 16384 gives 0.5, and output gives (int)16383.5 = 16383.
     */
    private static final float SAMPLE_SCALE = 1f / -Short.MIN_VALUE;

    public final String TAG = "SFX" + getClass().getSimpleName();

    private float sample = 0f;

    public abstract void begin();
    public abstract void end();

    public float getSample() {
        return sample;
    }

    // Takes the other node's sample and transforms it, so nodes chain: out.input(node.input(s))
    public AudioNode input(final AudioNode input) {
        sample = transform(input.sample);
        return this;
    }

    public AudioNode input(final int inputSample) {
        sample = transform(inputSample * SAMPLE_SCALE);
        return this;
    }

    public int output() {
        return (int) (sample * SAMPLE_MAX);
    }

    protected abstract float transform(final float input);

}
