/*
 * Builds a round record button from four layers stacked in the order they are added: a background
 * image, a loading circle that rotates while recording, a stop icon and a progress ring. show()
 * plays the intro sound and bounces the button to full size. startRecording() plays a tap sound
 * and a press pulse; once the tap sound's length has passed, it runs the record task, starts the
 * rotation and ring redraws, and releases a semaphore permit. updateTime() feeds elapsed time to
 * the ring, and stopRecording() runs the after-recording task and halts rotation and redraws.
 * finalizeHide() hides everything and resets the state; the background follows the shared
 * mRecording flag, which this class only clears.
 */
package com.sec.kidsplat.kidstalk.recbutton;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sec.kidsplat.kidstalk.R;
import com.sec.kidsplat.kidstalk.animation.SoundEffect;
import com.sec.kidsplat.kidstalk.util.ResourceUtils;
import com.sec.kidsplat.kidstalk.util.Utils;
import com.sec.kidsplat.kidstalk.util.WindowUtils;
import com.sec.kidsplat.kidstalk.util.logging.KidsLog;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public class KidsRecordingButton extends RelativeLayout {

    /**
     * This is a repeat count, so the rotation runs 90 times in all. With a rotateDuration of 1000
     * ms that is 90 s unless it is cancelled or ended first.
     */
    private static final int ROTATE_COUNT = 89;

    private ImageView mBackgroundImageView;
    /**
     * show() starts the button at this scale and bounces it to mEndScale.
     */
    private final float mStartScale;
    private final float mEndScale;
    /**
     * setBackground() reads this to choose the pressed or normal image and the matching content
     * description. Within this class it is only ever set to false, in stopRecording().
     */
    private final AtomicBoolean mRecording = new AtomicBoolean();
    private int mDrawableWidthBtnStartRec;
    private int mDrawableHeightBtnStartRec;
    /**
     * This is the loading circle's initial rotation and the start value of each rotation cycle.
     * mRotateEndAngle is where each cycle ends.
     */
    private final float mRotateStartAngle;
    private final float mRotateEndAngle;
    private final int mExpandDuration;

    private Runnable mRecordTask;
    private Runnable mTaskAfterRecording;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view. It
     * delays the record task in startRecording().
     */
    private final Handler mHandler = new Handler();
    private final String mStartRecordingContentDescription;
    private final String mStopRecordingContentDescription;
    private final SoundEffect mSoundEffect;
    /**
     * The delay in milliseconds before the record task runs, so that recording begins once the tap
     * sound has played.
     */
    private final int mTapSoundDuration;
    /**
     * One permit. This class only releases it: after the delayed record task and in
     * finalizeHide(), which leaves exactly one.
     */
    private final Semaphore mSemaphore = new Semaphore(1);
    private ImageView mLoadingCircleImageView;
    private ImageView mStopRecordingImageView;
    private KidsProgressBarView mProgressBarView;
    private ValueAnimator mRotateAnimator;
    private ValueAnimator mStartRecordingAnimator;
    /**
     * The pulse plays forward and then reverses once, so it lasts twice this value.
     */
    private final int clickDuration;
    private final int rotateDuration;
    /**
     * At the pulse's peak the scale becomes this factor times the scale at setup.
     */
    private final float clickScale;

    public KidsRecordingButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        //Initialize variables
        Resources resources = context.getResources();

        TypedValue typedValue = new TypedValue();
        resources.getValue(R.dimen.key_btn_start_scale, typedValue, true);
        // getFloat() reads the raw value as a unitless float, so these entries are plain numbers
        // rather than sized dimensions.
        mStartScale = typedValue.getFloat();

        typedValue = new TypedValue();
        resources.getValue(R.dimen.key_btn_end_scale, typedValue, true);
        mEndScale = typedValue.getFloat();

        typedValue = new TypedValue();
        resources.getValue(R.dimen.key_btn_loaded_rotate_angle, typedValue, true);
        mRotateStartAngle = typedValue.getFloat();

        typedValue = new TypedValue();
        resources.getValue(R.dimen.key_btn_rotated_rotate_angle, typedValue, true);
        mRotateEndAngle = typedValue.getFloat();

        mExpandDuration = resources.getInteger(R.integer.key_expanding_animation_duration);

        mStartRecordingContentDescription = context.getString(R.string.kidsrecordingbutton_rec) + ", " + context.getString(R.string.kidstalk_btn_cd);

        mStopRecordingContentDescription = context.getString(R.string.kidsrecordingbutton_stop) + ", " + context.getString(R.string.kidstalk_btn_cd);

        // Turns off the framework click sound, since the button plays its own tap sound through
        // mSoundEffect.
        setSoundEffectsEnabled(false);
        mSoundEffect = SoundEffect.getInstance(context);
        mTapSoundDuration = mSoundEffect.getTapRecordingButtonSoundDuration();

        clickDuration = resources.getInteger(R.integer.key_click_sampleview_duration);
        rotateDuration = resources.getInteger(R.integer.key_duration_sec_loading_circle);
        typedValue = new TypedValue();
        resources.getValue(R.dimen.key_button_click_scale, typedValue, true);
        clickScale = typedValue.getFloat();

        //Setup the views
        setupBackground(context);
        // The layers below reuse the button size that setupBackground() computed, so that call
        // must stay first. Add order also sets drawing order, and the progress ring, added last,
        // is drawn on top.
        setupLoadingCircle(context);
        setupStopRecording(context);
        setupProgress(context);

        // The animators are built after the views because the rotation animator targets the
        // loading circle.
        setupRotateAnimator();
        setupStartRecordingAnimator();

    }

    final ImageView getLoadingCircleImageView() {
        return mLoadingCircleImageView;
    }

    final KidsProgressBarView getProgressBarView() {
        return mProgressBarView;
    }

    final Runnable getRecordTask() {
        return mRecordTask;
    }

    final ValueAnimator getRotateAnimator() {
        return mRotateAnimator;
    }

    final ImageView getStopRecordingImageView() {
        return mStopRecordingImageView;
    }

    private void playSoundTap() {
        mSoundEffect.pauseAll();
        mSoundEffect.playSound(mSoundEffect.getTapRecordingButtonSoundId());
    }

    final void setBackground() {
        if (mRecording.get()) {
            mBackgroundImageView.setImageResource(R.drawable.kidstalk_recbtn_bg_press);
            setContentDescription(mStopRecordingContentDescription);
        } else {
            mBackgroundImageView.setImageResource(R.drawable.kidstalk_recbtn_bg_normal);
            setContentDescription(mStartRecordingContentDescription);
        }
    }

    /**
     * Setup background recording button
     *
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     */
    private void setupBackground(Context context) {
        //Features about background recording button
        mBackgroundImageView = new ImageView(context);
        // Fills the width and height fields from the start-record drawable before this layer is
        // sized with them.
        generateStartRecButtonDrawableDimension(context);
        LayoutParams params = new LayoutParams(mDrawableWidthBtnStartRec,
                                               mDrawableHeightBtnStartRec);
        mBackgroundImageView.setLayoutParams(params);

        //Set the initially background depending on mRecording flag value
        setBackground();
        addView(mBackgroundImageView);
    }

    /**
     * Setup loading circle
     *
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     */
    private void setupLoadingCircle(Context context) {
        //Features about animated loading circle
        LayoutParams params = new LayoutParams(mDrawableWidthBtnStartRec,
                                               mDrawableHeightBtnStartRec);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        mLoadingCircleImageView = new ImageView(context);
        mLoadingCircleImageView.setImageResource(R.drawable.kidstalk_recording_button_shape);
        mLoadingCircleImageView.setLayoutParams(params);
        mLoadingCircleImageView.setVisibility(View.INVISIBLE);
        // Starts at the angle the rotation animator begins from, so the circle does not jump when
        // rotation starts.
        mLoadingCircleImageView.setRotation(mRotateStartAngle);
        addView(mLoadingCircleImageView);
    }

    /**
     * Setup progress bar.
     *
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     */
    private void setupProgress(Context context) {
        //Features about recording button during recording video
        LayoutParams params = new LayoutParams(mDrawableWidthBtnStartRec,
                                               mDrawableHeightBtnStartRec);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // The ring's diameter and stroke are derived from the button width passed here.
        mProgressBarView = new KidsProgressBarView(context, mDrawableWidthBtnStartRec);
        mProgressBarView.setLayoutParams(params);
        mProgressBarView.setVisibility(View.INVISIBLE);
        addView(mProgressBarView);
    }

    /**
     * Setup rotation animation of the loading circle
     */
    private void setupRotateAnimator() {
        KidsLog.i("LogTalk", "setupRotateAnimator()");

        mRotateAnimator = ObjectAnimator.ofFloat(mLoadingCircleImageView,
                                                 View.ROTATION,
                                                 mRotateStartAngle, mRotateEndAngle);
        mRotateAnimator.setDuration(rotateDuration);
        mRotateAnimator.setRepeatCount(ROTATE_COUNT);
        // Linear timing keeps the spin at a constant speed across repeats.
        mRotateAnimator.setInterpolator(new LinearInterpolator());
    }

    private void setupStopRecording(Context context) {
        if (context != null) {
            Drawable stopRecordingImage = ResourceUtils.getDrawable(context, R.drawable.kidstalk_rec_stop_icon);
            // The stop icon is sized from its own drawable rather than the button size, and
            // centred over the other layers.
            int imageWidth = (int) Utils.getDrawableWidth(stopRecordingImage);
            int imageHeight = (int) Utils.getDrawableHeight(stopRecordingImage);

            //Features about recording button during recording video
            LayoutParams params = new LayoutParams(imageWidth, imageHeight);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            mStopRecordingImageView = new ImageView(context);
            mStopRecordingImageView.setImageResource(R.drawable.kidstalk_rec_stop_icon);
            mStopRecordingImageView.setLayoutParams(params);
            mStopRecordingImageView.setVisibility(View.INVISIBLE);
            addView(mStopRecordingImageView);
        } else {
            KidsLog.e("LogTalk", "Error could not setupStopRecording. Context instance is null.");
        }
    }

    /**
     * Puts every layer back to its idle state and leaves exactly one permit, whether a tap took
     * it or a stop that no tap started (time limit, widget, call, focus loss, cover) left it.
     */
    public void finalizeHide() {
        setBackground();
        getProgressBarView().setVisibility(View.INVISIBLE);
        getStopRecordingImageView().setVisibility(View.INVISIBLE);
        getLoadingCircleImageView().setVisibility(View.INVISIBLE);
        // Hides the whole button as well as its layers; show() makes it visible again.
        setVisibility(View.INVISIBLE);
        // Resets the ring's time to zero and redraws it, so the next recording starts from an
        // empty ring.
        getProgressBarView().recycle();
        getRotateAnimator().end();
        // Draining before the release means zero permits become one, and one permit left by the
        // delayed record task also becomes one rather than two.
        getSemaphore().drainPermits();
        getSemaphore().release();
    }

    protected void generateStartRecButtonDrawableDimension(Context context) {
        // With a null context both sizes stay 0, so every layer built from them gets 0 by 0 layout
        // params.
        if (context != null) {
            Drawable startRecButtonDrawable = ResourceUtils.getDrawable(context, R.drawable.btn_start_record);
            mDrawableWidthBtnStartRec = (int) Utils.getDrawableWidth(startRecButtonDrawable);
            mDrawableHeightBtnStartRec = (int) Utils.getDrawableHeight(startRecButtonDrawable);
        } else {
            KidsLog.e("LogTalk", "Error retrieving the StartRecButton drawable dimension. Context instance is null.");
        }
    }

    /**
     * Getters & Setters
     */
    public AtomicBoolean getRecording() {
        return mRecording;
    }

    public Semaphore getSemaphore() {
        return mSemaphore;
    }

    public void setRecordTask(Runnable recordTask) {
        mRecordTask = recordTask;
    }

    public void setTaskAfterRecording(Runnable taskAfterRecording) {
        mTaskAfterRecording = taskAfterRecording;
    }

    /**
     * Setup animation when start recording video
     */
    public final void setupStartRecordingAnimator() {
        KidsLog.i("LogTalk", "setupStartRecordingAnimator()");

        // The peak scale uses the scale at the moment this method runs, not when the pulse starts.
        // For example, with a clickScale of 0.9 and a scale of 1.0 the button shrinks to 0.9 and
        // back.
        mStartRecordingAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                                                                        PropertyValuesHolder.ofFloat(SCALE_X, clickScale * getScaleX()),
                                                                        PropertyValuesHolder.ofFloat(SCALE_Y, clickScale * getScaleY()));

        mStartRecordingAnimator.setDuration(clickDuration);
        mStartRecordingAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mStartRecordingAnimator.setRepeatCount(1);

        mStartRecordingAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled pulse still reveals the recording layers, so they are not left
                // hidden when the pulse is cut short.
                setBackground();
                getLoadingCircleImageView().setVisibility(View.VISIBLE);
                getStopRecordingImageView().setVisibility(View.VISIBLE);
                getProgressBarView().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // At the pulse's midpoint the pressed look appears: the background follows
                // mRecording, and the loading circle, stop icon and ring become visible.
                setBackground();
                getLoadingCircleImageView().setVisibility(View.VISIBLE);
                getStopRecordingImageView().setVisibility(View.VISIBLE);
                getProgressBarView().setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Perform an animation when recording button appears
     *
     * @param startTask The task will be run after starting the animation
     */
    public void show(final Runnable startTask) {
        mSoundEffect.playSound(mSoundEffect.getIntroSoundId());
        setVisibility(VISIBLE);
        // The scale is reset before animating, so each call replays the full bounce from
        // mStartScale to mEndScale over mExpandDuration.
        setScaleX(mStartScale);
        setScaleY(mStartScale);
        animate().scaleX(mEndScale).scaleY(mEndScale)
                .setDuration(mExpandDuration)
                .setInterpolator(new BounceInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // startTask runs as the expansion begins, not after it has finished.
                        if (startTask != null) {
                            startTask.run();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Clicks are re-enabled whether the expansion ends or is cancelled.
                        setClickable(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        setClickable(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
    }

    /**
     * Start recording
     */
    public void startRecording() {
        KidsLog.i("LogTalk", "startRecording()");

        // Clicks stay disabled until the delayed task below runs.
        setClickable(false);
        playSoundTap();

        // The pulse starts at once, while the record task waits for the tap sound to finish.
        mStartRecordingAnimator.start();
        //Run the record task once the tap sound has finished
        mHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // The record task is optional. The rotation, ring redraws, click re-enable
                        // and permit release happen whether or not one was set.
                        if (getRecordTask() != null) {
                            getRecordTask().run();
                        }
                        getRotateAnimator().start();
                        getProgressBarView().startDrawProgress();
                        setClickable(true);
                        // Releases a permit; finalizeHide() later drains the permits, so the count
                        // settles back at one.
                        getSemaphore().release();
                    }
                }, mTapSoundDuration);

        // getContext() must be an Activity here, or the cast throws ClassCastException. The screen
        // stays on until stopRecording() turns it off.
        WindowUtils.keepScreenOn((Activity) getContext(), true);
    }

    /**
     * Stop recording
     */
    public void stopRecording() {
        KidsLog.i("LogTalk", "stopRecording()");

        setClickable(false);
        playSoundTap();
        // The after-recording task runs before mRecording is cleared, so it still sees the flag's
        // earlier value.
        if (mTaskAfterRecording != null) {
            mTaskAfterRecording.run();
        }
        mRecording.set(false);
        // cancel() leaves the loading circle at its current angle, and hiding the layers is left
        // to finalizeHide().
        mRotateAnimator.cancel();
        // Later updateTime() calls still store the time but no longer redraw the ring.
        mProgressBarView.stopDrawProgress();

        WindowUtils.keepScreenOn((Activity) getContext(), false);
    }

    /**
     * Update timestamp displayed on {@link com.sec.kidsplat.kidstalk.recbutton.KidsProgressBarView}
     *
     * @param timeStamp Timestamp displayed on {@link com.sec.kidsplat.kidstalk.recbutton.KidsProgressBarView}
     */
    public void updateTime(long timeStamp) {
        // The ring reads the time as milliseconds against key_max_recording_sec × 1000. For
        // example, 30000 against a 60 s limit draws half a ring, though only while drawing is on.
        mProgressBarView.setTime(timeStamp);
    }
}
