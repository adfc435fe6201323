/*
 * Keeps one shared SoundPool limited to a single stream, loads four short effects into it on first
 * construction and hands their pool ids out through getters; callers pass those ids back to
 * playSound. The length of the recording-start sound is measured once with a temporary
 * MediaPlayer. setApplicationPaused sets a flag that silences every effect not loaded with
 * background permission, while pauseAll pauses whatever streams are active.
 */
package com.sec.kidsplat.kidstalk.animation;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseBooleanArray;

import com.sec.kidsplat.kidstalk.R;
import com.sec.kidsplat.kidstalk.util.logging.KidsLog;

public final class SoundEffect {

	private static final String TAG = SoundEffect.class.getSimpleName();

	private static final float RATE = 1f;

	/**
	 * A loop value of 0 plays each sound once.
	 */
	private static final int LOOP = 0;
	private static final int PRIORITY = 1;
	/**
	 * With a single stream, at most one effect sounds at a time.
	 */
	private static final int MAX_STREAMS = 1;
	private static final float LEFT_VOLUME = 1.0f;
	private static final float RIGHT_VOLUME = 1.0f;
	private static final int SOUND_PRIORITY = 1;

	private static SoundEffect instance;

	/**
	 * Maps each pool sound id to whether it may play while the application is paused; ids never
	 * put here read as false.
	 */
	private final SparseBooleanArray mSoundIdPermission = new SparseBooleanArray();

	private final SoundPool mSoundPool;
	private int mEffectChangeSoundId;
	private int mTapRecordingButtonSoundId;
	private int mTapRecordingStopButtonSoundId;
	private int mTapRecordingButtonSoundDuration;
	private int mIntroSoundId;

	private boolean mApplicationPaused;

	private SoundEffect(Context context) {
		mSoundPool = new SoundPool.Builder().setMaxStreams(MAX_STREAMS).build();
		loadSounds(context);
	}

	/**
	 * Created lazily on the first call; later calls ignore the context they are given.
	 */
	public static SoundEffect getInstance(Context context) {
		if (instance == null) {
			instance = new SoundEffect(context);
		}
		return instance;
	}

	/**
	 * A null MediaPlayer raises IllegalStateException, which also aborts the constructor and
	 * leaves no instance. The player is released as soon as its duration in milliseconds is read.
	 */
	private static int getSoundDuration(Context context, int soundId) {
		MediaPlayer m = MediaPlayer.create(context, soundId);
		if (m == null) {
			KidsLog.e(TAG, "Couldn't get sound duration. Invalid media player instance.");
			throw new IllegalStateException("Invalid media player instance.");
		}
		int duration = m.getDuration();  // duration in ms
		m.release();
		return duration;
	}

	// Sounds marked playInBackground may still play while the application is paused
	private int load(Context context, int resId, boolean playInBackground) {
		final int soundId =
				mSoundPool.load(context, resId, SOUND_PRIORITY);
		// Keyed by the id the pool returned, the same id that playSound later receives.
		mSoundIdPermission.put(soundId, playInBackground);
		return soundId;
	}

	private void loadSounds(Context context) {
		// Measured from the same resource that mTapRecordingButtonSoundId loads.
		mTapRecordingButtonSoundDuration = getSoundDuration(context, R.raw.sfx_presentation_recording_start);
		mEffectChangeSoundId = load(context, R.raw.sfx_btn_click, false);
		mIntroSoundId = load(context, R.raw.sfx_intro_11, false);
		mTapRecordingButtonSoundId = load(context, R.raw.sfx_presentation_recording_start, true);
		mTapRecordingStopButtonSoundId = load(context, R.raw.sfx_presentation_recording_stop, true);
	}

	public int getEffectChangeSoundId() {
		return mEffectChangeSoundId;
	}

	public int getIntroSoundId() {
		return mIntroSoundId;
	}

	public int getTapRecordingButtonSoundDuration() {
		return mTapRecordingButtonSoundDuration;
	}

	public int getTapRecordingButtonSoundId() {
		return mTapRecordingButtonSoundId;
	}

	public int getTapRecordingStopButtonSoundId() {
		return mTapRecordingStopButtonSoundId;
	}

	/**
	 * autoPause pauses all active streams, whatever their background permission.
	 */
	public void pauseAll() {
		mSoundPool.autoPause();
	}

	public void playSound(int soundId) {
		// While paused, the button click (permission false) is skipped but the recording start
		// sound (true) plays; while not paused every id plays.
		if (!mApplicationPaused || mSoundIdPermission.get(soundId)) {
			mSoundPool.play(soundId, LEFT_VOLUME, RIGHT_VOLUME, PRIORITY, LOOP, RATE);
		}
	}

	public void setApplicationPaused(boolean applicationPaused) {
		mApplicationPaused = applicationPaused;
	}

}
