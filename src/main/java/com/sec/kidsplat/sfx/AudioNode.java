package com.sec.kidsplat.sfx;

/**
 * Base for per-sample effects. Samples are kept as floats in about -1..1.
 */
public abstract class AudioNode {
    private static final float CONST_32767 = 32767f;
    private static final float CONST_32768 = 32768f;
    private static final float CONST_1_DIV_32768 = 1f / CONST_32768;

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
        // A 16-bit sample is scaled by 1/32768 (16384 becomes 0.5) and then transformed.
        sample = transform(inputSample * CONST_1_DIV_32768);
        return this;
    }

    public int output() {
        // 1.0 maps to 32767 and -1.0 to -32767. The cast truncates toward zero.
        return (int) (sample * CONST_32767);
    }

    protected abstract float transform(final float input);

}
