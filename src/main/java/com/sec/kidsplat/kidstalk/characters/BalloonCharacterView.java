/*
 * Builds a balloon character from three stacked images inside mBodyContainer and animates them on
 * each doAnimate call. Each constructor runs createView, which reads durations, distances, pivots
 * and scale factors from resources and then adds the body, mouth and eyes. Each doAnimate starts
 * four independent effects: a vertical move, a rotation shake, a mouth scale and an eye alpha
 * sequence. Each effect is built on its first call and is restarted later only once its previous
 * run has finished. onMeasure turns the fractional pivots into pixels once the view sizes are
 * known.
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
import com.sec.kidsplat.sfx.VoiceModulation.Preset;

/**
 *
 * Balloon character which has a body, a mouth and a pair of eyes
 *
 *
 */
public class BalloonCharacterView extends SkullAbstractView {

    private ImageView body;
    private ImageView mMouth;
    /**
     * Package-visible; the eye animation listener reads it when the hidden phase ends.
     */
    ImageView mEyes;

    /**
     * Durations in milliseconds from integer resources; the up/down and shake animators reverse
     * once, so each full run lasts twice its duration.
     */
    private int mUpDownDuration;
    private int mShakeDuration;
    private int mMouthBalloonDuration;

    /**
     * Bottom margin in pixels for the mouth; createView sets it before addMouth reads it.
     */
    private int mouthBottomMargin;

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
     * The x-scale factor at the end of the animation.
     */
    private float mMouthXOpenScale;

    /**
     * The x-scale factor at the start of the animation.
     */
    private float mMouthXCloseScale;

    /**
     * The y-scale factor at the start of the animation.
     */
    private float mMouthYOpenScale;

    /**
     * The y-scale factor at the end of the animation.
     */
    private float mMouthYCloseScale;

    /**
     * Created on the first animateMouth call and reused after that, so the scale factors are read
     * only once.
     */
    private Animation mMouthOpenAnimation;

    /**
     * Both stay null until the first doAnimate call creates them.
     */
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

    /**
     * Eye timing: the start offset is how long the eyes stay hidden, and the duration is how long
     * they then stay fully shown.
     */
    int mEyesAnimationDuration;
    private int mEyesAnimationStartOffset;
    private Animation mEyesAnimation;
    /**
     * A new instance replaces this one each time the hidden phase ends; it is null until the first
     * hidden phase has ended.
     */
    Animation mEyesAnimationClose;

    /**
     * Every constructor calls createView right after super, so the child views exist once
     * construction returns.
     */
    public BalloonCharacterView(final Context context) {
        super(context);
        createView(context);
    }

    public BalloonCharacterView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        createView(context);
    }

    public BalloonCharacterView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createView(context);
    }

    /**
     * Add the balloon body to the view
     */
    private void addBody(final Context context, final ViewGroup parent) {
        body = new ImageView(context);
        body.setImageResource(R.drawable.balloon_body);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // mBodyMarginBottom must already be loaded from resources; it is set in createView before
        // addBody runs.
        layoutParams.setMargins(0, 0, 0, mBodyMarginBottom);
        parent.addView(body, layoutParams);
    }

    /**
     * Add the mouth to the view
     */
    private void addMouth(final Context context, final ViewGroup parent) {
        mMouth = new ImageView(context);
        mMouth.setImageResource(R.drawable.balloon_mouth);
        RelativeLayout.LayoutParams layoutParamsMouth = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParamsMouth.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsMouth.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParamsMouth.setMargins(0, 0, 0, mouthBottomMargin);
        parent.addView(mMouth, layoutParamsMouth);
    }

    private void animateBodyShake() {

        // Later calls restart the shake only when it is not running, so a call during a shake does
        // not snap it back to the start.
        if (mShakeAnimator == null) {
            // Rotates from 0 to mRotateDegrees, and the single reverse repeat swings it back. For
            // example, a 300 ms duration gives a 600 ms round trip that ends at 0.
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
            // With one value, the animator reads the container's current Y when it starts and
            // moves it to the absolute Y mTranslateDistance and back. The Y property is the
            // position within the parent, not an offset.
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
            // In argument order, x runs from mMouthXCloseScale to mMouthXOpenScale and y from
            // mMouthYOpenScale to mMouthYCloseScale, about a pivot given as a fraction of the
            // mouth's own size.
            mMouthOpenAnimation = new ScaleAnimation(mMouthXCloseScale, mMouthXOpenScale, mMouthYOpenScale,
                    mMouthYCloseScale, Animation.RELATIVE_TO_SELF, mMouthPivotX, Animation.RELATIVE_TO_SELF,
                    mMouthPivotY);

            mMouthOpenAnimation.setDuration(mMouthBalloonDuration);
            mMouthOpenAnimation.setRepeatCount(1);
            mMouthOpenAnimation.setRepeatMode(Animation.REVERSE);

            mMouth.startAnimation(mMouthOpenAnimation);
        }
        else {
            // hasEnded turns true only after both the forward and the reverse pass, so calls made
            // during a run are ignored.
            if (mMouthOpenAnimation.hasEnded())
                mMouth.startAnimation(mMouthOpenAnimation);
        }

    }

    private void animateEyes() {
        if (mEyesAnimation == null) {
            // Alpha 0 to 0 keeps the eyes fully transparent for mEyesAnimationStartOffset
            // milliseconds.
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
                    // A second animation then holds the eyes at full alpha for
                    // mEyesAnimationDuration milliseconds. Neither animation sets fillAfter, so
                    // afterwards the view draws with its own state again.
                    mEyesAnimationClose = new AlphaAnimation(1, 1);
                    mEyesAnimationClose.setDuration(mEyesAnimationDuration);
                    mEyes.startAnimation(mEyesAnimationClose);
                }
            });
            mEyes.startAnimation(mEyesAnimation);
        }
        else {
            // The order of the && check matters. While the first hidden phase runs, the first test
            // is false, so mEyesAnimationClose, which is still null, is never touched.
            if (mEyesAnimation.hasEnded() && mEyesAnimationClose.hasEnded())
                mEyes.startAnimation(mEyesAnimation);
        }

    }

    public void addEyes(final Context context, final ViewGroup parent) {
        mEyes = new ImageView(context);
        // The eye image is set as the background, and the view starts invisible.
        mEyes.setBackgroundResource(R.drawable.balloon_eyes);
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

        // Every value is loaded before the add methods run, because those methods read the margin
        // fields.
        Resources res = getResources();

        mUpDownDuration = res.getInteger(R.integer.balloon_up_down_duration);
        mShakeDuration = res.getInteger(R.integer.balloon_shake_duration);
        mMouthBalloonDuration = res.getInteger(R.integer.mouth_balloon_duration);

        // getDimensionPixelSize rounds to whole pixels, so the move distance is always an integer.
        mTranslateDistance = res.getDimensionPixelSize(R.dimen.balloon_view_body_translate_distance);

        // One TypedValue is reused for every lookup. getFloat reads the raw data as a float, so
        // these dimen entries must be stored as float values.
        TypedValue typedValue = new TypedValue();

        res.getValue(R.dimen.balloon_view_body_pivot_x, typedValue, true);
        mBodyPivotX = typedValue.getFloat();

        res.getValue(R.dimen.balloon_view_body_pivot_y, typedValue, true);
        mBodyPivotY = typedValue.getFloat();

        res.getValue(R.dimen.balloon_view_body_rotate_degress, typedValue, true);
        mRotateDegrees = typedValue.getFloat();

        mouthBottomMargin = res.getDimensionPixelSize(R.dimen.balloon_view_mouth_bottom_margin);

        mBodyMarginBottom = res.getDimensionPixelSize(R.dimen.balloon_view_body_margin_bottom);

        res.getValue(R.dimen.balloon_view_mouth_pivot_x, typedValue, true);
        mMouthPivotX = typedValue.getFloat();

        res.getValue(R.dimen.balloon_view_mouth_pivot_y, typedValue, true);
        mMouthPivotY = typedValue.getFloat();

        res.getValue(R.dimen.balloon_view_mouth_scale_x_open, typedValue, true);
        mMouthXOpenScale = typedValue.getFloat();
        res.getValue(R.dimen.balloon_view_mouth_scale_x_close, typedValue, true);
        mMouthXCloseScale = typedValue.getFloat();

        res.getValue(R.dimen.balloon_view_mouth_scale_y_open, typedValue, true);
        mMouthYOpenScale = typedValue.getFloat();
        res.getValue(R.dimen.balloon_view_mouth_scale_y_close, typedValue, true);
        mMouthYCloseScale = typedValue.getFloat();

        res.getValue(R.dimen.mouth_balloon_max_factor, typedValue, true);
        mEyesBottomMargin = res.getDimensionPixelSize(R.dimen.balloon_view_eyes_bottom_margin);

        mEyesAnimationDuration = res.getInteger(R.integer.eyes_animation_duration);
        mEyesAnimationStartOffset = res.getInteger(R.integer.eyes_animation_start_offset);

        // Children added later draw on top, so the eyes sit above the mouth and the mouth above
        // the body.
        addBody(context, mBodyContainer);
        addMouth(context, mBodyContainer);
        addEyes(context, mBodyContainer);
        addView(mBodyContainer);

    }

    /**
     * All four effects are asked to start together, but each one ignores the call while its own
     * previous run is active, so they can fall out of step.
     */
    @Override
    protected void doAnimate() {
        animateBodyUpDown();
        animateBodyShake();
        animateMouth();
        animateEyes();
    }

    @Override
    public Preset getPreset() {
        return Preset.BALLOON;
    }

    @Override
    public void initBackgroundAnimations(final KidsTalkActivity parentActivity) {
        // If the activity is null, nothing is added to the inherited lists.
        if (parentActivity != null) {

            final ImageView surprise1 = (ImageView) parentActivity.findViewById(R.id.balloons_surprise_1);
            final ImageView surprise2 = (ImageView) parentActivity.findViewById(R.id.balloons_surprise_2);
            final ImageView surprise3 = (ImageView) parentActivity.findViewById(R.id.balloons_surprise_3);
            final ImageView birds = (ImageView) parentActivity.findViewById(R.id.birds);

            // Views and animations are appended to the inherited lists in the same order, four of
            // each.
            mArrayListViews.add(surprise1);
            mArrayListViews.add(surprise2);
            mArrayListViews.add(surprise3);
            mArrayListViews.add(birds);

            final Animation surprise1Animation = ResourceUtils.getAnimation(R.anim.surprise_1_balloon_character);
            final Animation surprise2Animation = ResourceUtils.getAnimation(R.anim.surprise_2_balloon_character);
            final Animation surprise3Animation = ResourceUtils.getAnimation(R.anim.surprise_3_balloon_character);
            final Animation birdsAnimation = ResourceUtils.getAnimation(R.anim.birds);

            // Only the first surprise animation gets the inherited infinite listener; the other
            // three keep their default behaviour.
            surprise1Animation.setAnimationListener(mInfiniteAnimationListener);
            mArrayListAnimations.add(surprise1Animation);
            mArrayListAnimations.add(surprise2Animation);
            mArrayListAnimations.add(surprise3Animation);
            mArrayListAnimations.add(birdsAnimation);
        }
    }

    /**
     * Pivots come from the sizes just measured, e.g. a 200 px wide container with mBodyPivotX 0.5
     * gets pivot x 100.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the measured sizes read below are current.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mBodyContainer.setPivotX(mBodyContainer.getMeasuredWidth() * mBodyPivotX);
        mBodyContainer.setPivotY(mBodyContainer.getMeasuredHeight() * mBodyPivotY);

        // These pivots affect only the view's property transforms. The ScaleAnimation on the mouth
        // uses its own relative pivot.
        mMouth.setPivotX(mMouth.getMeasuredWidth() * mMouthPivotX);
        mMouth.setPivotY(mMouth.getMeasuredHeight() * mMouthPivotY);

    }

}
