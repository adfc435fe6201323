package com.sec.kidsplat.sfx;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

public class AudioSource extends Observable {
    private int minRMSValue = Integer.MAX_VALUE;
    private int maxRMSValue = Integer.MIN_VALUE;

	private int mListenerIndex = 0;
    private final Map mListeners = new HashMap();

    /**
     * Keeps a running min and max RMS over frames of audioFormat bytes. The values are never
     * reset.
     */
    protected void analyze(int audioFormat, byte[] buffer, int length) {
        if(buffer.length != length){
            length = Math.min(buffer.length, length);
		}

        // The frame size is capped at length. The last frame always goes through the tail call:
        // length 10 with frame 4 gives frames at 0 and 4 and a tail of 2 bytes at 8.
        if(audioFormat != length){
            audioFormat = Math.min(audioFormat, length);
		}

		int i = 0;
		for(i = 0; i + audioFormat < length;) {
			final int rms = rms(buffer, i, audioFormat);
			i += audioFormat;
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
    protected static int rms(byte[] buffer, int i, int j) {
        float sum = 0.0F;
        int index = i;
		int value;
		for (; index < i + j; index += 2) {
			// Low byte first, high byte sign-extended, so value lies in -32768..32767. j counts
			// bytes and should be even, because j/2 is the sample count.
			value = buffer[index] & 0xFF | buffer[index + 1] << 8;
            sum += (float) (value * value);
		}

		return (int) Math.sqrt(sum / ((float) j / 2.0F));
    }

    protected static int rms(int[] buffer, int i, int j) {
		float sum = 0.0F;
        for(int index = i; index < i + j; index++){
            sum += (float) (buffer[index] * buffer[index]);
		}

		return (int) Math.sqrt(sum / (float) j);
    }
}
