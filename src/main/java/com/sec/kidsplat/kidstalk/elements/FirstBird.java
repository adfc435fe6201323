/*
 * Builds looping animations for the bird figure's body and two hands. The body and left hand rock
 * by rotation, while the right hand rotates the other way and also slides sideways. Each part's
 * AnimationSet is built once in the constructor and reused by startBirdRecordingAnimation;
 * clearAnimation stops all three. Both methods act only when all three views were found.
 */
package com.sec.kidsplat.kidstalk.elements;

import android.app.Activity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.sec.kidsplat.kidstalk.R;
import com.sec.kidsplat.kidstalk.util.logging.KidsLog;

public class FirstBird {

	/**
	 * Used for the start angle, the start offsets and the fixed translation values.
	 */
	private static final int ZERO = 0;

	/**
	 * Milliseconds for one swing. With REVERSE repeats, a full there-and-back cycle takes 2000 ms.
	 */
	private static final int ANIMATION_DURATION = 1000;

	private final ImageView mBirdBody;
	private final ImageView mBirdRightHand;
	private final ImageView mBirdLeftHand;
	/**
	 * Built with false, so each child keeps its own interpolator; fill-after keeps the last
	 * transform applied when the animation stops.
	 */
	private final AnimationSet mBirdBodyAnimation;
	private final AnimationSet mBirdLeftHandAnimation;
	private final AnimationSet mBirdRightHandAnimation;

	/**
	 * Pivot positions are fractions of the view's own size. On a 300 px tall body, 0.727 puts the
	 * pivot about 218 px from the top.
	 */
	private static final float BIRD_BODY_ROTATION_PIVOT_X = 0.54f;
	private static final float BIRD_BODY_ROTATION_PIVOT_Y = 0.727f;
	private static final int BIRD_BODY_ROTATION_DEGREES = 9;

	private static final float BIRD_LEFT_HAND_ROTATION_PIVOT_X = 0.5f;
	/**
	 * A value above 1 places the pivot below the left hand's bottom edge, so the hand swings
	 * around a point under it.
	 */
	private static final float BIRD_LEFT_HAND_ROTATION_PIVOT_Y = 1.0666f;
	private static final int BIRD_LEFT_HAND_ROTATION_DEGREES = 9;

	private static final float BIRD_RIGHT_HAND_ROTATION_PIVOT_X = 0.5f;
	private static final float BIRD_RIGHT_HAND_ROTATION_PIVOT_Y = 0.5f;
	/**
	 * A negative angle turns the right hand opposite to the body and left hand.
	 */
	private static final int BIRD_RIGHT_HAND_ROTATION_DEGREES = -6;

	/**
	 * A fraction of the hand's width. On a 100 px wide hand it moves about 6 px right at the end
	 * of each swing.
	 */
	private static final float BIRD_RIGHT_HAND_TRANSLATION_X = 0.0613f;

	public FirstBird(Activity context) {
		mBirdBody = (ImageView) context.findViewById(R.id.ivBirdBodyRecord);
		mBirdRightHand = (ImageView) context.findViewById(R.id.ivBirdRHandRecord);
		mBirdLeftHand = (ImageView) context.findViewById(R.id.ivBirdLHandRecord);

		mBirdBodyAnimation = new AnimationSet(false);
		mBirdLeftHandAnimation = new AnimationSet(false);
		mBirdRightHandAnimation = new AnimationSet(false);

		mBirdBodyAnimation.setFillAfter(true);
		mBirdLeftHandAnimation.setFillAfter(true);
		mBirdRightHandAnimation.setFillAfter(true);

		mBirdBodyAnimation.addAnimation(buildRotateAnimation(ZERO, BIRD_BODY_ROTATION_DEGREES, BIRD_BODY_ROTATION_PIVOT_X, BIRD_BODY_ROTATION_PIVOT_Y, ZERO, ANIMATION_DURATION));
		mBirdLeftHandAnimation.addAnimation(buildRotateAnimation(ZERO, BIRD_LEFT_HAND_ROTATION_DEGREES, BIRD_LEFT_HAND_ROTATION_PIVOT_X, BIRD_LEFT_HAND_ROTATION_PIVOT_Y, ZERO, ANIMATION_DURATION));
		mBirdRightHandAnimation.addAnimation(buildRotateAnimation(ZERO, BIRD_RIGHT_HAND_ROTATION_DEGREES, BIRD_RIGHT_HAND_ROTATION_PIVOT_X, BIRD_RIGHT_HAND_ROTATION_PIVOT_Y, ZERO, ANIMATION_DURATION));
		// The right hand gets a rotation and a translation with the same timing and repeat mode,
		// so the two move in step.
		mBirdRightHandAnimation.addAnimation(buildTranslateAnimation(ZERO, BIRD_RIGHT_HAND_TRANSLATION_X, ZERO, ZERO, ZERO, ANIMATION_DURATION));
	}

	/**
	 * Rotates around a self-relative pivot and repeats forever in reverse, for example 0→9→0→9
	 * degrees. The interpolator slows the motion at each end.
	 */
	private static RotateAnimation buildRotateAnimation(float fromDegrees, float toDegrees, float pivotXpercentage, float pivotYpercentage, int startOffset, int duration) {
		RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, RotateAnimation.RELATIVE_TO_SELF, pivotXpercentage, RotateAnimation.RELATIVE_TO_SELF, pivotYpercentage);
		rotateAnimation.setStartOffset(startOffset);
		rotateAnimation.setDuration(duration);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setRepeatMode(Animation.REVERSE);
		rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		return rotateAnimation;
	}

	/**
	 * All four values are fractions of the view's size (RELATIVE_TO_SELF).
	 */
	private static TranslateAnimation buildTranslateAnimation(float fromXpercentage, float toXpercentage, float fromYpercentage, float toYpercentage, int startOffset, int duration) {
		TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXpercentage, Animation.RELATIVE_TO_SELF, toXpercentage, Animation.RELATIVE_TO_SELF, fromYpercentage,
				Animation.RELATIVE_TO_SELF, toYpercentage);
		translateAnimation.setStartOffset(startOffset);
		translateAnimation.setDuration(duration);
		translateAnimation.setRepeatCount(Animation.INFINITE);
		translateAnimation.setRepeatMode(Animation.REVERSE);
		translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		return translateAnimation;
	}

	/**
	 * If any part is null, it only logs, and none of the parts is cleared.
	 */
	public void clearAnimation() {
		if (mBirdBody != null && mBirdRightHand != null && mBirdLeftHand != null) {
			mBirdBody.clearAnimation();
			mBirdRightHand.clearAnimation();
			mBirdLeftHand.clearAnimation();
		} else {
			KidsLog.e("LogTalk", "One of the ImageView that compound the Bird's body is null.");
		}
	}

	/**
	 * Each call restarts all three loops from their start.
	 */
	public void startBirdRecordingAnimation() {
		if (mBirdBody != null && mBirdRightHand != null && mBirdLeftHand != null) {
			mBirdBody.startAnimation(mBirdBodyAnimation);
			mBirdLeftHand.startAnimation(mBirdLeftHandAnimation);
			mBirdRightHand.startAnimation(mBirdRightHandAnimation);
		} else {
			KidsLog.e("LogTalk", "One of the ImageView that compound the Bird's body is null.");
		}
	}
}
