/*
 * Builds a bear character from a body, a pair of eyes and a two-piece mouth inside mBodyContainer,
 * and animates them on each doAnimate call. It reuses the balloon timing, move distance and body
 * pivot resources, with bear-specific mouth and eye values. Each doAnimate starts an up/down move,
 * a rotation shake, a vertical scale of the lower mouth piece and an eye alpha sequence; each is
 * built on first use and restarted only after its previous run has ended. getPreset picks one of
 * four voice presets at random on every call. initBackgroundAnimations collects nine scene views
 * and nine animations from the activity and makes two of the animations loop.
 */
package com.sec.kidsplat.kidstalk.characters;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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
import com.sec.kidsplat.kidstalk.util.logging.KidsLog;
import com.sec.kidsplat.sfx.VoiceModulation.Preset;

import java.util.Random;

/**
 *
 * Bear character which has a body, a mouth and a pair of eyes
 *
 *
 */
public class BearCharacterView extends SkullAbstractView {

    /**
     * Exclusive bound for nextInt, giving 0 to 3, one value for each case in getPreset.
     */
    private static final int AMOUTH_RANDOM_VOICES = 4;


	/**
	 * Restarts the animation it was given as soon as that animation ends, which makes it loop. It
	 * is attached to the hive1 animation only.
	 */
	private final Animation.AnimationListener mBeeInfiniteAnimationListener = new Animation.AnimationListener() {
		
		@Override
		public void onAnimationStart(Animation animation) {
			
		}
		
		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
		
		@Override
		public void onAnimationEnd(Animation animation) {
			// This check guards against a null argument before calling start.
			if(animation != null){
				animation.start();
			}
		}
	};
    
    private ImageView body;
    /**
     * Lower and upper mouth pieces. Only the lower piece is scaled, so the mouth appears to open
     * while the upper piece stays fixed.
     */
    private ImageView mMouth_b;
    private ImageView mMouth_t;
    /**
     * Package-visible; the eye listener reads it when the hidden phase ends.
     */
    ImageView mEyes;

    private int mUpDownDuration;
    private int mShakeDuration;
    /**
     * Mouth scale duration in milliseconds; one reverse repeat makes each open-and-close cycle
     * twice as long.
     */
    private int mMouthBearDuration;
    private int mouthBottomMargin;
    /**
     * The lower piece has its own bottom margin, so the two pieces can be offset vertically.
     */
    private int mouthBBottomMargin;

    /**
     * The y position in pixels that the ViewBody is moved to (up/down
     * side);
     */
    private float mTranslateDistance;

    /**
     * The rotate degrees that the ViewBody should be rotated
     */
    private float mRotateDegrees;

    /**
     * The x pivot point (used with w-pivot) values are from 0.0 to 1.0
     */
    private float mMouthPivotX;

    /**
     * The y pivot point (used with w-pivot) values are from 0.0 to 1.0
     */
    private float mMouthPivotY;

    /**
     * The scale factor at the end of the animation.
     */
    private float mMouthOpenScale;

    /**
     * The scale factor at the start of the animation.
     */
    private float mMouthCloseScale;

    /**
     * Built on the first animateMouth call and reused afterwards.
     */
    private Animation mMouthOpenAnimation;

    private ObjectAnimator mUpDownAnimator;
    private ObjectAnimator mShakeAnimator;

    /**
     * The x pivot point (used with w-pivot) values are from 0.0 to 1.0
     */
    private float mBodyPivotX;

    /**
     * The y pivot point (used with w-pivot) values are from 0.0 to 1.0
     */
    private float mBodyPivotY;

    int mEyesAnimationDuration;
    private int mEyesAnimationStartOffset;
    private Animation mEyesAnimation;
    Animation mEyesAnimationClose;

    /**
     * Every constructor calls createView right after super, so all child views exist once
     * construction returns.
     */
    public BearCharacterView(final Context context) {
        super(context);
        createView(context);
    }

    public BearCharacterView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        createView(context);
    }

    public BearCharacterView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createView(context);
    }

    /**
     * Add the bear body to the view
     */
    private void addBody(final Context context, final ViewGroup parent) {
        body = new ImageView(context);
        body.setImageResource(R.drawable.bear_body);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // mBodyMarginBottom comes from a bee resource loaded in createView before this runs.
        layoutParams.setMargins(0, 0, 0, mBodyMarginBottom);
        parent.addView(body, layoutParams);
    }

    /**
     * Add the mouth to the view
     */
    private void addMouth(final Context context, final ViewGroup parent) {
        mMouth_b = new ImageView(context);
        mMouth_b.setImageResource(R.drawable.mouth_02);
        mMouth_t = new ImageView(context);
        mMouth_t.setImageResource(R.drawable.mouth_01);

        RelativeLayout.LayoutParams layoutParamsMouth = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Both pieces are centred horizontally and anchored to the bottom; only their bottom
        // margins differ.
        layoutParamsMouth.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsMouth.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParamsMouth.setMargins(0, 0, 0, mouthBottomMargin);
        RelativeLayout.LayoutParams layoutParamsMouth01 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParamsMouth01.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsMouth01.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParamsMouth01.setMargins(0, 0, 0, mouthBBottomMargin);
        // The lower piece is added first so the upper piece draws over it.
        parent.addView(mMouth_b, layoutParamsMouth01);
        parent.addView(mMouth_t, layoutParamsMouth);

    }

    private void animateBodyShake() {

        if (mShakeAnimator == null) {
            // Swings from 0 to mRotateDegrees and back once around the body pivot set in
            // onMeasure. A call made while it is running is ignored.
            mShakeAnimator = ObjectAnimator.ofFloat(mBodyContainer, ROTATION, new float[] { 0, mRotateDegrees });

            mShakeAnimator.setStartDelay(0);
            mShakeAnimator.setDuration(mShakeDuration);
            mShakeAnimator.setRepeatCount(1);
            mShakeAnimator.setRepeatMode(ValueAnimator.REVERSE);
            mShakeAnimator.start();
        }
        else if (!mShakeAnimator.isRunning()) {
            mShakeAnimator.start();
        }

    }

    private void animateBodyUpDown() {
        if (mUpDownAnimator == null) {
            // The start value is read from the container's current Y when the animator starts, so
            // the body moves to the absolute Y mTranslateDistance and returns.
            mUpDownAnimator = ObjectAnimator.ofFloat(mBodyContainer, Y, new float[] { mTranslateDistance });

            mUpDownAnimator.setStartDelay(0);
            mUpDownAnimator.setDuration(mUpDownDuration);
            mUpDownAnimator.setRepeatCount(1);
            mUpDownAnimator.setRepeatMode(ValueAnimator.REVERSE);
            mUpDownAnimator.start();
        }
        else if (!mUpDownAnimator.isRunning()) {
            mUpDownAnimator.start();
        }
    }

    @Override
    protected void animateMouth() {
        if (mMouthOpenAnimation == null) {
            // Width stays at 1.0; only the height scales from mMouthCloseScale to mMouthOpenScale
            // and back, about a pivot given as a fraction of the piece's own size.
            mMouthOpenAnimation = new ScaleAnimation(1.0f, 1.0f, mMouthCloseScale, mMouthOpenScale,
                    Animation.RELATIVE_TO_SELF, mMouthPivotX, Animation.RELATIVE_TO_SELF, mMouthPivotY);

            mMouthOpenAnimation.setDuration(mMouthBearDuration);
            mMouthOpenAnimation.setRepeatCount(1);
            mMouthOpenAnimation.setRepeatMode(Animation.REVERSE);

            mMouth_b.startAnimation(mMouthOpenAnimation);
        }
        else {
            // hasEnded is true only after the reverse pass has finished, so overlapping calls do
            // not restart the mouth mid-cycle.
            if (mMouthOpenAnimation.hasEnded())
                mMouth_b.startAnimation(mMouthOpenAnimation);
        }

    }

    private void animateEyes() {
        if (mEyesAnimation == null) {
            // Holds the eyes at alpha 0 for mEyesAnimationStartOffset milliseconds, then the
            // listener starts a full-alpha phase for mEyesAnimationDuration milliseconds.
            mEyesAnimation = new AlphaAnimation(0, 0);
            mEyesAnimation.setDuration(mEyesAnimationStartOffset);
            mEyesAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(final Animation animation) {
                    // No-op
                }

                @Override
                public void onAnimationRepeat(final Animation animation) {
                    // No-op
                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    mEyesAnimationClose = new AlphaAnimation(1, 1);
                    mEyesAnimationClose.setDuration(mEyesAnimationDuration);
                    mEyes.startAnimation(mEyesAnimationClose);
                }
            });
            mEyes.startAnimation(mEyesAnimation);
        }
        else {
            // The && order keeps the still-null close animation from being read while the first
            // hidden phase is running.
            if (mEyesAnimation.hasEnded() && mEyesAnimationClose.hasEnded())
                mEyes.startAnimation(mEyesAnimation);
        }

    }

    public void addEyes(final Context context, final ViewGroup parent) {
        mEyes = new ImageView(context);
        // The eye image is set as the background, and the view starts invisible.
        mEyes.setBackgroundResource(R.drawable.bear_eyes);
        mEyes.setVisibility(View.INVISIBLE);

        RelativeLayout.LayoutParams layoutParamsEyes = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        layoutParamsEyes.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsEyes.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        layoutParamsEyes.setMargins(0, 0, 0, mEyesBottomMargin);
        parent.addView(mEyes, layoutParamsEyes);
    }

    @Override
    protected void createView(final Context context) {
        super.createView(context);

        // Every value is loaded before the add methods, because addBody, addEyes and addMouth read
        // the margin fields.
        Resources res = getResources();

        // Uses the balloon up/down and shake durations, together with the bear-specific mouth
        // duration.
        mUpDownDuration = res.getInteger(R.integer.balloon_up_down_duration);
        mShakeDuration = res.getInteger(R.integer.balloon_shake_duration);
        mMouthBearDuration = res.getInteger(R.integer.mouth_bear_duration);

        mTranslateDistance = res.getDimensionPixelSize(R.dimen.balloon_view_body_translate_distance);

        // One TypedValue is reused for every lookup. getFloat reads the raw data as a float, so
        // these dimen entries must hold float values.
        TypedValue typedValue = new TypedValue();

        res.getValue(R.dimen.balloon_view_body_pivot_x, typedValue, true);
        mBodyPivotX = typedValue.getFloat();

        res.getValue(R.dimen.balloon_view_body_pivot_y, typedValue, true);
        mBodyPivotY = typedValue.getFloat();

        res.getValue(R.dimen.balloon_view_body_rotate_degress, typedValue, true);
        mRotateDegrees = typedValue.getFloat();

        mouthBottomMargin = res.getDimensionPixelSize(R.dimen.bear_view_mouth_bottom_margin);
        mouthBBottomMargin = res.getDimensionPixelSize(R.dimen.bear_view_mouth_bottom_margin01);

        // The body bottom margin comes from a bee resource.
        mBodyMarginBottom = res.getDimensionPixelSize(R.dimen.bee_view_body_margin_bottom);

        res.getValue(R.dimen.bear_view_mouth_pivot_x, typedValue, true);
        mMouthPivotX = typedValue.getFloat();

        res.getValue(R.dimen.bear_view_mouth_pivot_y, typedValue, true);
        mMouthPivotY = typedValue.getFloat();

        res.getValue(R.dimen.bear_view_mouth_scale_open, typedValue, true);
        mMouthOpenScale = typedValue.getFloat();
        res.getValue(R.dimen.bear_view_mouth_scale_close, typedValue, true);
        mMouthCloseScale = typedValue.getFloat();

        res.getValue(R.dimen.mouth_bear_max_factor, typedValue, true);
        mEyesBottomMargin = res.getDimensionPixelSize(R.dimen.bear_view_eyes_bottom_margin);

        mEyesAnimationDuration = res.getInteger(R.integer.eyes_animation_duration);
        mEyesAnimationStartOffset = res.getInteger(R.integer.eyes_animation_start_offset);

        // The mouth is added after the eyes here, so both mouth pieces draw above the eyes.
        addBody(context, mBodyContainer);
        addEyes(context, mBodyContainer);
        addMouth(context, mBodyContainer);

        addView(mBodyContainer);

    }

    @Override
    protected void doAnimate() {
        animateBodyUpDown();
        animateBodyShake();
        animateMouth();
        animateEyes();
    }

    @Override
    public Preset getPreset() {
        Preset preset;
        
        // A new Random is made on every call. For example, if nextInt returns 2, the BEAVER3
        // preset is returned.
        Random rand = new Random();
        int randomVoice = rand.nextInt(AMOUTH_RANDOM_VOICES);
        
        switch(randomVoice){
        case 0:
        	preset = Preset.BEAVER1;
        	break;
        case 1:
        	preset = Preset.BEAVER2;
        	break;
        case 2:
        	preset = Preset.BEAVER3;
        	break;
        case 3:
        	preset = Preset.BEAVER4;
        	break;
        // The bound of 4 never produces this case; it only applies if AMOUTH_RANDOM_VOICES is
        // raised above 4.
        default:
        	preset = Preset.BEAVER4;
        	break;
       }
        
        return preset;
    }

    @Override
    public void initBackgroundAnimations(final KidsTalkActivity parentActivity) {
        if (parentActivity != null) {

            // Nine scene views are looked up by id from the activity and appended to the inherited
            // view list.
            final View shield = parentActivity.findViewById(R.id.shield);
            final View castle = parentActivity.findViewById(R.id.castle);
            final View sunburst = parentActivity.findViewById(R.id.sunburst);

            final View hive0 = parentActivity.findViewById(R.id.hive0);
            final View hive1 = parentActivity.findViewById(R.id.hive1);
            final View bee1 = parentActivity.findViewById(R.id.bee1);
            final View bee2 = parentActivity.findViewById(R.id.bee2);
            final View bee3 = parentActivity.findViewById(R.id.bee3);
            final View bee4 = parentActivity.findViewById(R.id.bee4);

            mArrayListViews.add(shield);
            mArrayListViews.add(castle);
            mArrayListViews.add(sunburst);
            mArrayListViews.add(hive0);
            mArrayListViews.add(hive1);
            mArrayListViews.add(bee1);
            mArrayListViews.add(bee2);
            mArrayListViews.add(bee3);
            mArrayListViews.add(bee4);

            final Animation shieldAnimation = ResourceUtils.getAnimation(R.anim.bee_shield);
            final Animation castleAnimation = ResourceUtils.getAnimation(R.anim.bee_castle);
            final Animation sunburstAnimation = ResourceUtils.getAnimation(R.anim.bee_sunburst);
            final Animation hive0Animation = ResourceUtils.getAnimation(R.anim.bee_hive0);
            // Nine animations are loaded. The list positions of views and animations are kept
            // exactly as written, including the mole animation at index 4.
            final Animation moleAnimation = ResourceUtils.getAnimation(R.anim.bear_background_back_mole_anim);
            final Animation hive1Animation = ResourceUtils.getAnimation(R.anim.bee_hive1);
            final Animation beeAnimation = ResourceUtils.getAnimation(R.anim.bee);
            final Animation hiveRichAnimation = ResourceUtils.getAnimation(R.anim.bee_hive_rich);
            final Animation sunburstRichAnimation = ResourceUtils.getAnimation(R.anim.bee_sunburst_rich);
                        
            // The hive1 animation loops through this class's own restart listener, and the rich
            // hive animation uses the inherited infinite listener.
            hive1Animation.setAnimationListener(mBeeInfiniteAnimationListener);
            hiveRichAnimation.setAnimationListener(mInfiniteAnimationListener);
            

            mArrayListAnimations.add(shieldAnimation);
            mArrayListAnimations.add(castleAnimation);
            mArrayListAnimations.add(sunburstAnimation);
            mArrayListAnimations.add(hive0Animation);
            mArrayListAnimations.add(moleAnimation);
            mArrayListAnimations.add(hive1Animation);
            mArrayListAnimations.add(beeAnimation);
            mArrayListAnimations.add(hiveRichAnimation);
            mArrayListAnimations.add(sunburstRichAnimation);
        } else {
            // When the activity is null, an error is logged and both inherited lists stay
            // unchanged.
            KidsLog.e("LogTalk", "An error has happened when initiating backgroung animations. Activity parameter is null");
        }
        
    }

    /**
     * Pivots come from the sizes just measured, e.g. a 200 px wide container with mBodyPivotX 0.5
     * gets pivot x 100. The body pivot is the point the shake rotates around.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the measured sizes below are current.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mBodyContainer.setPivotX(mBodyContainer.getMeasuredWidth() * mBodyPivotX);
        mBodyContainer.setPivotY(mBodyContainer.getMeasuredHeight() * mBodyPivotY);

        // Only the lower mouth piece gets a pivot; the upper piece keeps its default pivot.
        mMouth_b.setPivotX(mMouth_b.getMeasuredWidth() * mMouthPivotX);
        mMouth_b.setPivotY(mMouth_b.getMeasuredHeight() * mMouthPivotY);


    }

}
