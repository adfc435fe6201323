/*
 * Drives the play/pause button and the elapsed-time label for a Player. A click toggles between
 * play, which runs Player.play with the current preset on a new thread, and pause, which joins
 * that thread. As the player's listener, the class swaps the button icon through setState and
 * sends messages to mTimerHandler, which starts, advances, pauses and hides the timer and keeps
 * the screen on while playing. The button is disabled on each click and re-enabled to mIsClickAble
 * when its zoom animation ends.
 */
package com.sec.kidsplat.kidstalk.elements;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.sec.kidsplat.kidstalk.R;
import com.sec.kidsplat.kidstalk.animation.SoundEffect;
import com.sec.kidsplat.kidstalk.util.ResourceUtils;
import com.sec.kidsplat.kidstalk.util.WindowUtils;
import com.sec.kidsplat.sfx.AudioSource;
import com.sec.kidsplat.sfx.AudioSourceListener;
import com.sec.kidsplat.sfx.Player;
import com.sec.kidsplat.sfx.VoiceModulation;

import java.util.concurrent.TimeUnit;

public class PlayerControl implements AudioSourceListener {
	protected final Player mPlayer;
	protected final ImageView mControl;
	/**
	 * Zooms the button to the configured scale and, with REVERSE and one repeat, back again,
	 * taking twice the configured duration.
	 */
	protected final ObjectAnimator mButtonZoom;
	final Activity mContext;
	private Thread mPlayThread;
	protected VoiceModulation.Preset mPreset;
	protected final SoundEffect mSoundEffect;

	protected final TextView mTimerTextView;
	/**
	 * mTimeStart is the wall-clock time the timer counts from; mTime is the last elapsed value
	 * shown, kept so a paused timer can resume from it.
	 */
	long mTimeStart, mTime;
	boolean mTimePause = false;

	private final static int TIMERSTART = 0;
	private final static int TIMERPLAYING = 1;
	private final static int TIMERSTOP = 2;
	private final static int TIMERPAUSE = 3;

	protected final String mPauseContentDescription;
	protected final String mPlayContentDescription;


	/**
	 * Clickability the button returns to after its zoom animation; setButtonAvailable changes it.
	 */
	boolean mIsClickAble = true;


	public PlayerControl(Activity context, Player player) {
		mPlayer = player;
		mPlayer.addListener(this);
		mContext = context;
		mTimerTextView = (TextView) context.findViewById(R.id.tv_player_timer);
		mPreset = VoiceModulation.Preset.NORMAL;

		Resources res = context.getResources();
		TypedValue outValue = new TypedValue();

		mPauseContentDescription = res.getString(R.string.action_pause);
		mPlayContentDescription = res.getString(R.string.action_play);

		mControl = (ImageView) context.findViewById(R.id.ib_player_control);
		mControl.setContentDescription(mPlayContentDescription);

		res.getValue(R.dimen.player_button_zoom_scale, outValue, true);
		float scale = outValue.getFloat();
		PropertyValuesHolder zoomOutX = PropertyValuesHolder.ofFloat(
				View.SCALE_X, scale);
		PropertyValuesHolder zoomOutY = PropertyValuesHolder.ofFloat(
				View.SCALE_Y, scale);

		int duration = res.getInteger(R.integer.player_button_zoom_duration);

		mSoundEffect = SoundEffect.getInstance(context);

		mButtonZoom = ObjectAnimator.ofPropertyValuesHolder(mControl,
				zoomOutX, zoomOutY);
		mButtonZoom.setDuration(duration);
		mButtonZoom.setInterpolator(new LinearInterpolator());
		mButtonZoom.setRepeatMode(ObjectAnimator.REVERSE);
		mButtonZoom.setRepeatCount(1);
		mButtonZoom.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Re-enables the button only after the zoom finishes, which blocks repeated taps
				// mid-animation.
				mControl.setClickable(mIsClickAble);
			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationStart(Animator animation) {

			}
		});

		final int color = ResourceUtils.getColor(R.color.bg_filter_color);
		mControl.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The record button's clickability is also reset to mIsClickAble on each press and
				// release.
				if (mControl.isClickable()) {
					ImageView recordBtn = (ImageView) mContext
							.findViewById(R.id.ib_player_record);

					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (recordBtn != null) {
							recordBtn.setClickable(mIsClickAble);
						}

						mControl.setColorFilter(color,
								PorterDuff.Mode.SRC_ATOP);
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_HOVER_EXIT:
						if (recordBtn != null) {
							recordBtn.setClickable(mIsClickAble);
						}

						mControl.clearColorFilter();
						break;
					}

					mControl.invalidate();
				}
				// Returning false leaves the event unconsumed, so the click listener still fires.
				return false;
			}

		});
		mControl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				if (mPlayer != null) {
					if (mPlayer.isPlaying()) {
						pause();
						// play() itself requires the button to be clickable, so it must run before
						// clickability is switched off here.
						mControl.setClickable(false);

						if (mSoundEffect != null) {
							mSoundEffect.playSound(mSoundEffect
									.getTapRecordingStopButtonSoundId());
						}
					} else {
						play();
						mControl.setClickable(false);

						if (mSoundEffect != null) {
							mSoundEffect.playSound(mSoundEffect
									.getTapRecordingButtonSoundId());
						}
					}
				}

				mButtonZoom.start();
			}
		});

	}

	private enum State {
		PLAYING, PAUSED
	}

	private synchronized void setState(final State state) {
		// Posting runs the icon change on the view's thread, so it can be called from player
		// callbacks.
		mControl.post(new Runnable() {
			@Override
			public void run() {
				if (state == State.PAUSED) {
					mControl.setContentDescription(mPlayContentDescription);
					mControl.setImageResource(R.drawable.voice_player_ic_play);
				} else {
					mControl.setContentDescription(mPauseContentDescription);
					mControl.setImageResource(R.drawable.voice_player_ic_pause);
				}
			}
		});

	}

	public void changeEffect(VoiceModulation.Preset preset) {
		mPreset = preset;
	}

	@Override
	public void onAudioFrameReceived(AudioSource source, int rms) {
		// Each audio frame refreshes the timer text.
		mTimerHandler.sendEmptyMessage(TIMERPLAYING);
	}

	@Override
	public void onAudioSourceFinished(AudioSource source) {
		setState(State.PAUSED);
		mTimerHandler.sendEmptyMessage(TIMERSTOP);
	}

	@Override
	public void onAudioSourcePaused(AudioSource source) {
		setState(State.PAUSED);
		mTimerHandler.sendEmptyMessage(TIMERPAUSE);
	}

	@Override
	public void onAudioSourceStarted(AudioSource source) {
		setState(State.PLAYING);
		mTimerHandler.sendEmptyMessage(TIMERSTART);
	}

	public void pause() {
		if (mPlayer.isPlaying()) {
			mPlayer.pause();
			setState(State.PAUSED);

			// Blocks the caller until the thread running mPlayer.play has returned.
			try {
				mPlayThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	public void play() {
		// Does nothing while already playing, so a second call starts no second play thread.
		if (mControl != null && mControl.isClickable() && !mPlayer.isPlaying()) {
			mPlayThread = new Thread(new Runnable() {
				@Override
				public void run() {
					mPlayer.play(mPreset);
				}
			});
			mPlayThread.start();
		}
	}

	public void setButtonAvailable(boolean isClickeable) {
		mIsClickAble = isClickeable;
		mControl.setClickable(mIsClickAble);
	}

	public void setClickable(boolean isClickable) {
		if (mControl != null) {
			mControl.setClickable(isClickable);

			if (isClickable && mControl.getBackground() != null) {
				mControl.getBackground().clearColorFilter();
				mControl.invalidate();
			}
		}
	}

	public void stop() {
		if (mPlayer.isPlaying() || mPlayer.isResuming()) {
			mPlayer.stop();
			// Timer is reset here directly; a later finished callback resets it again, which
			// changes nothing.
			mTimerHandler.sendEmptyMessage(TIMERSTOP);
			try {
				mPlayThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	// handler to set timer
	protected final Handler mTimerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs on the looper of the thread that built this object, so timer updates sent from
			// other threads are applied there in order.
			switch (msg.what) {
			case TIMERSTART:

				WindowUtils.keepScreenOn(mContext, true);
				// A fresh start shows 00:00; a resume keeps the last shown time.
				if (!mTimePause) {
					mTimerTextView.setText("00:00");
				}
				mTimerTextView.setVisibility(View.VISIBLE);

				if (!mTimePause) {
					mTimeStart = System.currentTimeMillis();
				} else {
					// Shifts the start back by the paused elapsed time: paused at 12000 ms, the
					// next frame after resume shows about 12 s more than the time spent playing
					// since.
					mTimeStart = System.currentTimeMillis() - mTime;
					mTimePause = false;
				}

				break;

			case TIMERPLAYING:

				mTime = System.currentTimeMillis() - mTimeStart;
				mTimerTextView.setText(timeFormat(mTime));

				break;

			case TIMERPAUSE:
				WindowUtils.keepScreenOn(mContext, false);

				mTimePause = true;
				break;

			case TIMERSTOP:

				WindowUtils.keepScreenOn(mContext, false);

				mTimerTextView.setVisibility(View.INVISIBLE);
				// Zeroing both values makes the next start count from zero even if a pause
				// preceded the stop.
				mTimeStart = 0;
				mTime = 0;

				break;
			}
		}
	};

	public String timeFormat(final long time) {
		if (mContext != null) {
			// Passes minutes and seconds, each with the larger unit removed: 125000 ms gives 2 - 0
			// = 2 minutes and 125 - 120 = 5 seconds; hours are dropped, so 3725000 ms gives 62 -
			// 60 = 2 minutes.
			return String
					.format(mContext.getResources().getString(
							R.string.status_time_elapsed),
							TimeUnit.MILLISECONDS.toMinutes(time)
									- TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS
											.toHours(time)),
							TimeUnit.MILLISECONDS.toSeconds(time)
									- TimeUnit.MINUTES
											.toSeconds(TimeUnit.MILLISECONDS
													.toMinutes(time)));
		} else {
			return "";
		}
	}

}
