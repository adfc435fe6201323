/*
 * Multiplies each sample by a 150 Hz sine, giving a metallic ring-modulated sound.
 */
package com.sec.kidsplat.sfx;

public class FrequencyShifterNode extends AudioNode {
    private static final int FREQUENCY_SHIFTER_STRENGHT = 150;

    private float phase;
    private final float delta;

    public FrequencyShifterNode(final int sampleRate) {
        // At 44100 Hz the step is 2π·150/44100, about 0.0214 radians per sample.
        delta = (float) (2 * Math.PI * FREQUENCY_SHIFTER_STRENGHT / sampleRate);
        begin();
    }

    @Override
    public final void begin() {
        phase = 0f;
    }

    @Override
    public void end() {
        // Nothing to do here
    }

    @Override
    protected float transform(final float sample) {
        // The phase advances before use, so the first sample is multiplied by sin(delta), not
        // sin(0).
        phase += delta;
        return (float) (sample * Math.sin(phase));
    }
}
