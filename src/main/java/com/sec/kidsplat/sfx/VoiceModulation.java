package com.sec.kidsplat.sfx;

import android.os.Build;

import org.vinuxproject.sonic.Sonic;

/**
 * VoiceModulation
 *
 * <p>
 * Wrapper for the Sonic library.
 *
 */
public class VoiceModulation {

    public static final float VOLUME = 1.75f;

    public static final int CHANNEL_MONO = 1;
    public static final int CHANNEL_STEREO = 2;

    /**
     * Beaver special properties.
     */
    protected static final String BEAVER_ESPECIES = "Beaver";

    private final Sonic mSonic;

    /**
     * Constructs a new VoiceModulator object with the specified properties.
     *
     * @param sampleRateInHz Sample Rate.
     * @param channels       Number of channels.
     */
    public VoiceModulation(int sampleRateInHz, int channels) {
        mSonic = new Sonic(sampleRateInHz, channels);
    }

    /**
     * Applies the modulation parameters to the given buffer and writes it to
     * the outputBuffer.
     *
     * @param buffer       Input Buffer.
     * @param bufferSize   Buffer Size.
     * @param outputBuffer Output Buffer.
     * @return the number of bytes written to the output buffer
     */
    public int applyModulation(byte[] buffer, int bufferSize,
                               byte[] outputBuffer) {

        // A positive size passes that many input bytes in, a negative size takes the other branch,
        // and zero skips both. In every case the pending output is then copied.
        if (bufferSize > 0) {
            mSonic.putBytes(buffer, bufferSize);
        } else if (bufferSize < 0) {
            mSonic.flush();
        }

        int remain = mSonic.availableBytes();
        if (remain > 0) {
            // Output is capped at outputBuffer.length, so the return value never exceeds the
            // buffer size.
            if (remain > outputBuffer.length) {
                remain = outputBuffer.length;

                mSonic.receiveBytes(outputBuffer, remain);
            } else {
                mSonic.receiveBytes(outputBuffer, remain);
            }
        }
        return remain;
    }

    /**
     * Applies the modulation parameters to the given buffer and writes it to
     * the outputBuffer.
     *
     * @param buffer       Input Buffer.
     * @param bufferSize   Buffer Size.
     * @param outputBuffer Output Buffer.
     * @param outputSize   The length of the output buffer.
     * @return the number of bytes written to the output buffer, at most outputSize.
     */
    public int applyModulation(byte[] buffer, int bufferSize,
                               byte[] outputBuffer, int outputSize) {

        if (bufferSize > 0) {
            mSonic.putBytes(buffer, bufferSize);
        } else if (bufferSize < 0) {
            mSonic.flush();
        }

        int remain = mSonic.availableBytes();
        if (remain > 0) {
            // Capped at outputSize, not at outputBuffer.length. The caller must keep outputSize
            // within the array.
            if (remain > outputSize) {
                remain = outputSize;
            }

            mSonic.receiveBytes(outputBuffer, remain);
        }
        return remain;
    }

    public byte[] applyModulation(byte[] samples) {
        return this.applyModulation(samples, samples.length);
    }

    public byte[] applyModulation(byte[] samples, int count) {

        byte[] output = null;
        // Count is capped at the array length. A negative count takes the no-input branch.
        int nsamples = Math.min(count, samples.length);
        int remain = 0;

        if (nsamples > 0) {
            mSonic.putBytes(samples, nsamples);
        } else if (nsamples < 0) {
            mSonic.flush();
        }

        remain = mSonic.availableBytes();
        if (remain > 0) {
            // Returns null when nothing is pending, so callers must handle null as well as an
            // array.
            output = new byte[remain];

            mSonic.receiveBytes(output, remain);
        }
        return output;
    }

    public int remainingBytes() {
        return mSonic.availableBytes();
    }

    /**
     * The order here is speed, pitch, rate. Preset constructors take pitch, rate, speed, so values
     * are easy to swap.
     */
    public void setParameters(float speed, float pitch, float rate) {
        this.setSpeed(speed);
        this.setPitch(pitch);
        this.setRate(rate);
    }

    public void setParameters(Preset modulation) {
        this.setSpeed(modulation.speed);
        this.setPitch(modulation.pitch);
        this.setRate(modulation.rate);
    }

    /**
     * Changes the pitch of the sound.
     *
     * @param pitch A value bigger than 1.0f will increase the pitch.
     */
    public void setPitch(float pitch) {
        if (mSonic != null) {
            mSonic.setPitch(pitch);
        }
    }

    /**
     * Changes the rate of the current sample.
     *
     * @param rate A value bigger than 1.0f will increase the rate.
     */
    public void setRate(float rate) {
        if (mSonic != null) {
            mSonic.setRate(rate);
        }
    }

    public void setSpeed(float speed) {
        if (mSonic != null) {
            // Setting the speed
            mSonic.setSpeed(speed);
        }
    }

    public void setVolume(float volume) {

        // Volume is left unchanged on device models whose name contains either listed string.
        if (mSonic != null && !Build.MODEL.contains("SM-G800") && !Build.MODEL.contains("SM-G850")) {
            mSonic.setVolume(volume);
        }
    }

    /**
     * Preset
     *
     * <p>
     * Encapsulates a set of voice modulation properties for the application.
     *
     */
    public enum Preset {
        /**
         * Normal voice, no modulation.
         */
        NORMAL("Normal", 1.0f, 1.0f, 1.0f, false),
        /**
         * Slows down our voice to emulate a moose.
         */
        MOOSE("Moose", 1.0f, .7f, 1.0f, false),
        /**
         * Beaver 1.
         */
        BEAVER1(BEAVER_ESPECIES, .7f, .9f, 1.4f, false),
        /**
         * Beaver 2.
         */
        BEAVER2(BEAVER_ESPECIES, 1.4f, .9f, 1.4f, false),
        /**
         * Beaver 3.
         */
        BEAVER3(BEAVER_ESPECIES, 1.8f, .9f, 1.1f, false),
        /**
         * Beaver 4.
         */
        BEAVER4(BEAVER_ESPECIES, 2.1f, .9f, 1.4f, false),
        /**
         * Large pitch shift to emulate an inflating balloon.
         */
        BALLOON("Balloon", 3.0f, 1.0f, .9f, false),
        /**
         * Speed up to a rapid bark to emulate a small dog.
         */
        DOG("Dog", .8f, 1.0f, 1.6f, false),
        /**
         * Slow down to emulate the deep voice of a large mammal.
         */
        ELEPHANT("Elephant", .8f, 1.4f, .8f, false),
        /**
         * Raised pitch and lower speed to emulate an owl.
         * */
        OWL("Owl", 1.4f, 1.0f, .8f, false),
        /**
         * Voice robot, with modulation.
         */
        ROBOT("Robot", 1.4f, 1.0f, 1.0f, true),
        /**
         * Lowers the pitch of our voice to emulate an alligator.
         */
        ALLIGATOR("Alligator", .7f, 1.0f, 1.0f, false);

        /**
         * Read directly by VoiceModulation.setParameters(Preset), so changing these fields affects
         * it as well as the accessors.
         */
        protected final float pitch;
        protected final float rate;
        protected final float speed;

        /**
         * BEAVER1 to BEAVER4 share the same species string, so getSpecies cannot tell them apart.
         */
        private final String species;
        private final boolean roboticVoice;

        /**
         * Constructs a new Preset with the specified parameters.
         *
         * @param species   species the character effect emulates
         * @param pitch     pitch modulator
         * @param rate      rate modulator
         * @param speed     speed modulator
         * @param isRobotic whether the voice is robotic
         */
        Preset(String species, float pitch, float rate, float speed, boolean isRobotic) {
            this.pitch = pitch;
            this.rate = rate;
            this.speed = speed;
            this.species = species;
            this.roboticVoice = isRobotic;
        }

        public String getSpecies() {
            return this.species;
        }

        public float pitch() {
            return this.pitch;
        }

        public float rate() {
            return this.rate;
        }

        public boolean roboticVoice() {
            return this.roboticVoice;
        }

        public float speed() {
            return this.speed;
        }
    }
}
