/*
 * Builds a sloth character from body, mouth and closed-eye images stacked in one container, reads
 * its timings, scales, pivots and margins from resources, and animates the parts whenever the base
 * class's setRMS calls doAnimate. Each of the four part animations is created on first use and
 * then restarted only once its previous run has finished, so calls that arrive mid-cycle are
 * ignored. onMeasure turns the fractional pivots into pixels. initBackgroundAnimations fills the
 * base class's view and animation lists in matching order for startBackgroundAnimations.
 */
package com.sec.kidsplat.kidstalk.characters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sec.kidsplat.kidstalk.KidsTalkActivity;
import com.sec.kidsplat.kidstalk.R;
import com.sec.kidsplat.kidstalk.util.ResourceUtils;
import com.sec.kidsplat.sfx.VoiceModulation.Preset;

public class SlothCharacterView extends SkullAbstractView {
	
	private ImageView body;
	private ImageView mMouth;
	ImageView mEyes;
	
	private int mUpDownDuration;
	private int mShakeDuration;
	private int mouthBottomMargin;
	
	private float mTranslateDistance;
	private float mBodyPivotX, mBodyPivotY;
	private float mMouthPivotX, mMouthPivotY;
	private float mRotateDegrees;
	
	private float mMouthXOpenScale, mMouthXCloseScale;
	private float mMouthYOpenScale, mMouthYCloseScale;
	private int mMouthSlothDuration;
	
	private Animation mMouthOpenAnimation;
	
	private Animation mEyesAnimation;
	private int mEyesAnimationStartOffset;
	Animation mEyesAnimationClose;
	int mEyesAnimationDuration;
	
	private ObjectAnimator mUpDownAnimator;
	private ObjectAnimator mShakeAnimator;
	
	/**
	 * Each constructor builds the child views itself after the base constructor has set the RMS
	 * limits; the base constructors never call createView.
	 */
	public SlothCharacterView(Context context) {
		super(context);
		createView(context);
	}
	
	
	public SlothCharacterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		createView(context);
	}
	
	public SlothCharacterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		createView(context);
	}
	
	private void addBody(Context context, ViewGroup container) {
		body = new ImageView(context);
		body.setImageResource(R.drawable.img_sloth_body);
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // mBodyMarginBottom must already be read from resources, which createView does before
        // calling addBody; otherwise the margin would still be 0.
        layoutParams.setMargins(0, 0, 0, mBodyMarginBottom);
        container.addView(body, layoutParams);
	}
	
	private void addMouth(Context context, ViewGroup container) {
		mMouth = new ImageView(context);
		mMouth.setImageResource(R.drawable.img_sloth_mouth);
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_HORIZONTAL);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.setMargins(0, 0, 0, mouthBottomMargin);
        container.addView(mMouth, layoutParams);
	}
	
	@Override
	protected void createView(Context context) {
		// Creates mBodyContainer, which every add method below uses as its parent, so it must run
		// before them.
		super.createView(context);
		
		final Resources resources = this.getResources();
	
        mUpDownDuration = resources.getInteger(R.integer.character_dance_translate_duration);
        mShakeDuration = resources.getInteger(R.integer.character_dance_rotate_duration);
        mMouthSlothDuration = resources.getInteger(R.integer.mouth_sloth_duration);
        
        mTranslateDistance = resources.getDimensionPixelSize(R.dimen.character_dance_translate);
        // One TypedValue is reused for every float resource below; getFloat reads float-typed
        // values used as fractions of a size, degrees or scale factors.
        TypedValue typedValue = new TypedValue();
        resources.getValue(R.dimen.character_dance_pivot_x, typedValue, true);
        mBodyPivotX = typedValue.getFloat();
        resources.getValue(R.dimen.character_dance_pivot_y, typedValue, true);
        mBodyPivotY = typedValue.getFloat();
        resources.getValue(R.dimen.character_dance_rotate, typedValue, true);
        mRotateDegrees = typedValue.getFloat();
        
        mouthBottomMargin = resources.getDimensionPixelSize(R.dimen.mouth_sloth_margin_bottom);
        mBodyMarginBottom = resources.getDimensionPixelSize(R.dimen.sloth_body_margin_bottom);
        
        resources.getValue(R.dimen.mouth_sloth_open_pivot_x, typedValue, true);
        mMouthPivotX = typedValue.getFloat();
        resources.getValue(R.dimen.mouth_sloth_open_pivot_y, typedValue, true);
        mMouthPivotY = typedValue.getFloat();
        resources.getValue(R.dimen.mouth_sloth_complete_x_open_scale, typedValue, true);
        mMouthXOpenScale = typedValue.getFloat();
        resources.getValue(R.dimen.mouth_sloth_complete_x_close_scale, typedValue, true);
        mMouthXCloseScale = typedValue.getFloat();
        resources.getValue(R.dimen.mouth_sloth_complete_y_open_scale, typedValue, true);
        mMouthYOpenScale = typedValue.getFloat();
        resources.getValue(R.dimen.mouth_sloth_complete_y_close_scale, typedValue, true);
        mMouthYCloseScale = typedValue.getFloat();
        resources.getValue(R.dimen.mouth_sloth_max_factor, typedValue, true);
        
        mEyesBottomMargin = resources.getDimensionPixelSize(R.dimen.eye_sloth_margin_bottom);
        
        mEyesAnimationDuration = resources.getInteger(R.integer.eyes_animation_duration);
        mEyesAnimationStartOffset = resources.getInteger(R.integer.eyes_animation_start_offset);
        
        // Adding order sets drawing order: body at the back, then mouth, then eyes on top. All
        // three are bottom-aligned and horizontally centred, offset by the margins read above.
        addBody(context, mBodyContainer);
        addMouth(context, mBodyContainer);
        addEyes(context, mBodyContainer);
        
        // The container fills this view through the MATCH_PARENT params set in the base
        // createView.
        addView(mBodyContainer);
	}
	
    public void addEyes(Context context, ViewGroup parentContainer) {
    	mEyes = new ImageView(context);
    	mEyes.setBackgroundResource(R.drawable.img_sloth_close_eye);
    	// A ViewGroup still draws an invisible child while it has an animation running, so the
    	// closed eyes show only during the runs started in animateEyes.
    	mEyes.setVisibility(INVISIBLE);
        LayoutParams layoutParams =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_HORIZONTAL);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.setMargins(0, 0, 0, mEyesBottomMargin);
        parentContainer.addView(mEyes, layoutParams);
    }
	
	private void animateBodyUpDown() {
        if (mUpDownAnimator == null) {
            // With a single value the animator starts from the container's current Y and moves it
            // to mTranslateDistance, an absolute Y position rather than an offset.
            mUpDownAnimator = ObjectAnimator.ofFloat(mBodyContainer, View.Y, mTranslateDistance);
            mUpDownAnimator.setStartDelay(0);
            mUpDownAnimator.setDuration(mUpDownDuration);
            // One reversed repeat makes a there-and-back trip lasting twice the duration, for
            // example 2 × 300 = 600 ms.
            mUpDownAnimator.setRepeatCount(1);
            mUpDownAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            mUpDownAnimator.start();
        } else if (!mUpDownAnimator.isRunning()) {
            mUpDownAnimator.start();
        }
    }
	
	private void animateBodyShake() {
        if (mShakeAnimator == null) {
            // Rotates from 0 to mRotateDegrees and back around the pivot computed in onMeasure.
            mShakeAnimator = ObjectAnimator.ofFloat(mBodyContainer, View.ROTATION, 0, mRotateDegrees);
            mShakeAnimator.setStartDelay(0);
            mShakeAnimator.setDuration(mShakeDuration);
            mShakeAnimator.setRepeatCount(1);
            mShakeAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            mShakeAnimator.start();
        } else if (!mShakeAnimator.isRunning()) {
            mShakeAnimator.start();
        }
    }
	
	@Override
	protected void animateMouth() {
		if (mMouthOpenAnimation == null) {
			// X scales from the open to the close value while Y scales from the close to the open
			// value; pivots are fractions of the mouth's own size.
			mMouthOpenAnimation = new ScaleAnimation(
						mMouthXOpenScale, mMouthXCloseScale,
						mMouthYCloseScale, mMouthYOpenScale,
						Animation.RELATIVE_TO_SELF, mMouthPivotX,
						Animation.RELATIVE_TO_SELF, mMouthPivotY);
			mMouthOpenAnimation.setDuration(mMouthSlothDuration);
			mMouthOpenAnimation.setRepeatCount(1);
			// The single reversed repeat returns the mouth to its starting scale, so each run ends
			// where it began.
			mMouthOpenAnimation.setRepeatMode(Animation.REVERSE);
			mMouth.startAnimation(mMouthOpenAnimation);
		} else if (mMouthOpenAnimation.hasEnded()) {
			mMouth.startAnimation(mMouthOpenAnimation);
		}
	}
	
	private void animateEyes() {
		if (mEyesAnimation == null) {
			// A transparent 0-to-0 alpha phase lasting the start offset acts as a hidden delay
			// before the blink.
			mEyesAnimation = new AlphaAnimation(0f, 0f);
			mEyesAnimation.setDuration(mEyesAnimationStartOffset);
			mEyesAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation anim) {
					// When the delay ends, a fully opaque phase lasting mEyesAnimationDuration
					// shows the closed eyes; a new instance is made each time.
					mEyesAnimationClose = new AlphaAnimation(1f, 1f);
					mEyesAnimationClose.setDuration(mEyesAnimationDuration);
					mEyes.startAnimation(mEyesAnimationClose);
				}
				@Override
				public void onAnimationRepeat(Animation anim) { }
				@Override
				public void onAnimationStart(Animation anim) { }
			});
			mEyes.startAnimation(mEyesAnimation);
		} else if (mEyesAnimation.hasEnded() && mEyesAnimationClose.hasEnded()) {
			mEyes.startAnimation(mEyesAnimation);
		}
	}
	
	@Override
	protected void doAnimate() {
		animateBodyUpDown();
		animateBodyShake();
		animateMouth();
		animateEyes();
	}

	@Override
	public void initBackgroundAnimations(KidsTalkActivity activity) {
		// With a null activity both lists stay empty and start/stop do nothing. Each call with an
		// activity appends eight more pairs.
		if (activity != null) {
			View mouseHand = activity.findViewById(R.id.sloth_mouse_hand);
			View birdBody = activity.findViewById(R.id.sloth_bird_body);
			View treeMouth = activity.findViewById(R.id.sloth_tree_mouth);
			View treeNose = activity.findViewById(R.id.sloth_tree_nose);
			View treeArmLeft = activity.findViewById(R.id.sloth_tree_arm_left);
			View treeArmRight = activity.findViewById(R.id.sloth_tree_arm_right);
			View treeEyelids = activity.findViewById(R.id.sloth_tree_eyelids);
			View emptyImageView = activity.findViewById(R.id.sloth_empty_image_view);
			
			// The view at index i is paired with the animation at index i by
			// startBackgroundAnimations, so this order must match the animation list below.
			mArrayListViews.add(mouseHand);
			mArrayListViews.add(birdBody);
			mArrayListViews.add(treeMouth);
			mArrayListViews.add(treeNose);
			mArrayListViews.add(treeArmLeft);
			mArrayListViews.add(treeArmRight);
			mArrayListViews.add(treeEyelids);
			mArrayListViews.add(emptyImageView);
			
			Animation mouseAnimation = ResourceUtils.getAnimation(R.anim.sloth_background_mouse_anim);
			Animation birdAnimation = ResourceUtils.getAnimation(R.anim.sloth_background_bird_anim);
			Animation treeMouthAnimation = ResourceUtils.getAnimation(R.anim.sloth_background_tree_mouth_anim);
			Animation treeNoseAnimation = ResourceUtils.getAnimation(R.anim.sloth_background_tree_nose_anim);
			Animation treeLeftAnimation = ResourceUtils.getAnimation(R.anim.sloth_background_tree_left_anim);
			Animation treeRightAnimation = ResourceUtils.getAnimation(R.anim.sloth_background_tree_right_anim);
			Animation treeEyelidAnimation = ResourceUtils.getAnimation(R.anim.sloth_background_tree_eyelid_anim);
			Animation emptyAnimation = ResourceUtils.getAnimation(R.anim.sloth_background_empty_anim);
			
			//only add this callback to one of the animations
			emptyAnimation.setAnimationListener(mInfiniteAnimationListener);
			
			mArrayListAnimations.add(mouseAnimation);
			mArrayListAnimations.add(birdAnimation);
			mArrayListAnimations.add(treeMouthAnimation);
			mArrayListAnimations.add(treeNoseAnimation);
			mArrayListAnimations.add(treeLeftAnimation);
			mArrayListAnimations.add(treeRightAnimation);
			mArrayListAnimations.add(treeEyelidAnimation);
			// The base class's listener on this last animation restarts all eight when it ends, so
			// its length sets the period of the background loop.
			mArrayListAnimations.add(emptyAnimation);
		}
	}
	
	@Override
	public Preset getPreset() {
		// The sloth's voice is modulated with the MOOSE preset.
		return Preset.MOOSE;
	}


	@Override
	protected void onMeasure(int width, int height) {
		super.onMeasure(width, height);
		
		// Pivots are fractions of the size just measured, so the first pass already sets them.
		mBodyContainer.setPivotX(mBodyContainer.getMeasuredWidth() * mBodyPivotX);
		mBodyContainer.setPivotY(mBodyContainer.getMeasuredHeight() * mBodyPivotY);
		// The mouth pivot is derived the same way, for example a measured width of 200 px with a
		// pivot fraction of 0.5 gives a pivotX of 100 px.
		mMouth.setPivotX(mMouth.getMeasuredWidth() * mMouthPivotX);
		mMouth.setPivotY(mMouth.getMeasuredHeight() * mMouthPivotY);
	}
	

}
