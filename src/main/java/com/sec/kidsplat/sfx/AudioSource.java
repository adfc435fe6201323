package com.sec.kidsplat.sfx;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

public class AudioSource extends Observable {
    private int minRMSValue = Integer.MAX_VALUE;
    private int maxRMSValue = Integer.MIN_VALUE;

	private int mListenerIndex = 0;
    private final Map<Integer, AudioSourceListener> mListeners = new HashMap<>();

    /**
     * Keeps a running min and max RMS over frames of frameSize bytes. The values are never
     * reset.
     */
    protected void analyze(int frameSize, byte[] buffer, int length) {
        if(buffer.length != length){
            length = Math.min(buffer.length, length);
		}

        // The frame size is capped at length. The last frame always goes through the tail call:
        // length 10 with frame 4 gives frames at 0 and 4 and a tail of 2 bytes at 8.
        if(frameSize != length){
            frameSize = Math.min(frameSize, length);
		}

		int i = 0;
		for(i = 0; i + frameSize < length;) {
			final int rms = rms(buffer, i, frameSize);
			i += frameSize;
			if(rms > maxRMSValue) {
				maxRMSValue = rms;
			}

			if(rms < minRMSValue) {
				minRMSValue = rms;
			}
		}

		final int rms = rms(buffer, i, length - i);
		if(rms > maxRMSValue) {
			maxRMSValue = rms;
		}

		if(rms < minRMSValue) {
			minRMSValue = rms;
		}
    }

    /**
     * The key is the registration order, counting from 0. removeListener takes that number.
     */
    public void addListener(final AudioSourceListener listener) {
		mListeners.put(mListenerIndex++, listener);
    }

    public void removeListener(final Integer listenerIndex) {
		mListeners.remove(listenerIndex);
    }

    public int getMinRmsValue() {
        return minRMSValue;
    }

    public int getMaxRmsValue() {
        return maxRMSValue;
    }

    public Collection<AudioSourceListener> getListeners() {
        return mListeners.values();
    }

    // Root mean square of 16-bit little-endian samples
    protected static int rms(byte[] buffer, int offset, int length) {
        float sum = 0.0F;
        int index = offset;
		int value;
		for (; index < offset + length; index += 2) {
			// Low byte first, high byte sign-extended, so value lies in -32768..32767. length
			// counts bytes and should be even, because length/2 is the sample count.
			value = buffer[index] & 0xFF | buffer[index + 1] << 8;
            sum += value * value;
		}

		return (int) Math.sqrt(sum / (length / 2.0F));
    }

    protected static int rms(int[] buffer, int offset, int length) {
		float sum = 0.0F;
        for(int index = offset; index < offset + length; index++){
            sum += buffer[index] * buffer[index];
		}

		return (int) Math.sqrt(sum / length);
    }
}
