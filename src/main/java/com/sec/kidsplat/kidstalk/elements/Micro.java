/*
 * Scales the microphone image up and down in step with how loud the recorder input is.
 * volumeAnimation reads the current RMS from Recorder, maps it to a scale rate no higher than
 * MAX_RATE, and plays a 233 ms scale step from the previous rate to the new one. Each step's end
 * listener calls volumeAnimation again while isAnimating is set, so the loop is driven by
 * animation ends rather than a timer. stopVolumeAnimation and cancelVolumeAnimation clear the flag
 * to end the loop.
 */
package com.sec.kidsplat.kidstalk.elements;

import android.app.Activity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.sec.kidsplat.kidstalk.R;
import com.sec.kidsplat.kidstalk.util.logging.KidsLog;
import com.sec.kidsplat.sfx.Recorder;

public class Micro {

	/*rms 기준 최대 RATE값 상수*/
	private final static float MAX_RATE = 1.95F;

	private final static float MICRO_VOLUME_ANIM_PIVOT_X = 0.5F;
	/**
	 * Pivot as a fraction of the view's own size: centred horizontally, 29% down from the top.
	 */
	private final static float MICRO_VOLUME_ANIM_PIVOT_Y = 0.29F;
	private final ImageView mMicroVolumeView;

	private Animation mMicroVolumeAnimation;

	/**
	 * Scale the last step ended at; the next step starts here so steps join without a jump.
	 */
	private float preRate = 1F;

	boolean isAnimating = true;

	/**
	 * Steps played since the last stop; the first five are held at size 1.
	 */
	private int initSkipCount = 0;

	//////////////////////////////////////////////////////////////////////
	// public methods
	//////////////////////////////////////////////////////////////////////
	public Micro(Activity activity) {

		mMicroVolumeView = (ImageView) activity
				.findViewById(R.id.record_mic_animation);
	}

	public void cancelVolumeAnimation() {

		isAnimating = false;
		if (mMicroVolumeView != null) {
			mMicroVolumeView.clearAnimation();
		}
	}

	public void setVolumeVisibility(int v) {
		if (mMicroVolumeView != null) {
			mMicroVolumeView.setVisibility(v);
		}
	}

	public void startVolumeAnimation() {
		isAnimating = true;
		volumeAnimation();
	}

	public void stopVolumeAnimation() {

		isAnimating = false;
		initSkipCount = 0;
		mMicroVolumeView.clearAnimation();

		// Zero duration jumps straight from the last scale back to 1, and no listener is set, so
		// no further step is started.
		mMicroVolumeAnimation = getMicroVolumeAnimation(preRate, 1.0f, preRate,
				1.0f, 0, 0);
		mMicroVolumeAnimation.setAnimationListener(null);
		mMicroVolumeView.startAnimation(mMicroVolumeAnimation);
	}

	public void volumeAnimation() {

		float rate = 1.0f, rms = Recorder.getRMS();

		// map the microphone RMS onto a scale factor for the volume view
		if (rms < 1000.0F) {
			// Example: rms 500 gives 500/2000 + 1 = 1.25; rms 5000 takes the next branch,
			// 5000/5000 + 1.5 = 2.5, which the clamp below lowers to 1.95.
			rate = rms / 2000.0F + 1.0F;
		} else if (rms < 10000.0F) {
			rate = rms / 5000.0F + 1.5F;
		} else {
			rate = MAX_RATE;
		}

		KidsLog.i("LogTalk", "RMS : " + rms + ",  Rate :" + rate);

		if (rate > MAX_RATE) {
			rate = MAX_RATE;
		}

		// preRate only advances while animating, so a later start still begins from the last scale
		// shown.
		if (isAnimating) {
			repeatVolumeUpDownAnimation(preRate, rate);
			preRate = rate;
		}

	}

	private static Animation getMicroVolumeAnimation(float fromScaleX,
			float toScaleX, float fromScaleY, float toScaleY, int offset,
			int duration) {
		Animation animation = new ScaleAnimation(fromScaleX, toScaleX,
				fromScaleY, toScaleY, Animation.RELATIVE_TO_SELF,
				MICRO_VOLUME_ANIM_PIVOT_X, Animation.RELATIVE_TO_SELF,
				MICRO_VOLUME_ANIM_PIVOT_Y);
		animation.setStartOffset(offset);
		animation.setDuration(duration);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		return animation;
	}

	private void repeatVolumeUpDownAnimation(float fromScale, float toScale) {

		if (initSkipCount < 5) {
			initSkipCount++;
			// 기본 사이즈로 고정
			mMicroVolumeAnimation = getMicroVolumeAnimation(1.0F, 1.0F, 1.0F,
					1.0F, 0, 233);

		} else {
			mMicroVolumeAnimation = getMicroVolumeAnimation(fromScale, toScale,
					fromScale, toScale, 0, 233);
		}

		// This listener closes the loop: each step's end samples the RMS again and starts the next
		// step, about four per second.
		mMicroVolumeAnimation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation m) {

				if (isAnimating) {
					volumeAnimation();
				}
			}

			public void onAnimationRepeat(Animation m) {
			}

			public void onAnimationStart(Animation m) {
			}
		});
		mMicroVolumeView.startAnimation(mMicroVolumeAnimation);
	}

}
