package com.sec.kidsplat.kidstalk.characters;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.sec.kidsplat.kidstalk.KidsTalkActivity;
import com.sec.kidsplat.kidstalk.R;
import com.sec.kidsplat.kidstalk.util.logging.KidsLog;
import com.sec.kidsplat.sfx.VoiceModulation.Preset;

import java.util.ArrayList;

/**
 * SkullAbstractView is a RelativeLayout that serves as a container for all Skull components.
 *
 */
public abstract class SkullAbstractView extends RelativeLayout {

	/**
	 * Body parts are added to this container, and the container is added to the view, so moving it
	 * moves and rotates the whole character.
	 */
	protected RelativeLayout mBodyContainer;
	/**
	 * Parallel to mArrayListAnimations: the view at index i runs the animation at index i.
	 */
	protected final ArrayList<View> mArrayListViews = new ArrayList<>();
	protected final ArrayList<Animation> mArrayListAnimations = new ArrayList<>();

	private final static int MAX_FRAME_COUNT = 10;
	private final static int DEFAULT_MAX_RMS = 9000;
	private final static int MAX_RMS_THRESHOLD = 2000;

	protected int mRMS;
	protected int mMaxRMS;
	protected int mMouthBottomMargin;
	protected int mBodyMarginBottom;
	protected int mEyesBottomMargin;
	
	private int mDefaultMaxRMS = DEFAULT_MAX_RMS;
	private long mRmsAccumulator = 0;
	private int mFrameCount = 0;

    /**
     * Constructor. Creates the view.
     *
     * @param context Application context.
     */
    public SkullAbstractView(Context context) {
        this(context, null);
    }

    /**
     * Constructor. Creates the view.
     *
     * @param context Application context.
     * @param attrs Attribute set.
     */
    public SkullAbstractView(Context context, AttributeSet attrs) {
        // Passes the default style attribute so the three-argument constructor reads the same
        // styled attributes.
        this(context, attrs, R.attr.HeadViewAtributes);
    }

    /**
     * Constructor. Creates the view.
     *
     * @param context Application context.
     * @param attrs Attribute set.
     * @param defStyle Default style.
     */
    public SkullAbstractView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
		final TypedArray attributes = context.obtainStyledAttributes(
				attrs, R.styleable.HeadAbstractView, R.attr.HeadViewAtributes,
				R.style.HeadViewStyle);
        
        // 9000 is used when maxRMS is absent. mMaxRMS starts equal to this value.
        mDefaultMaxRMS = attributes.getInteger(R.styleable.HeadAbstractView_maxRMS, DEFAULT_MAX_RMS);
        setMaxRMS(mDefaultMaxRMS);
        
		attributes.recycle();
    }

	/**
	 * Resets the maximum RMS value to the default, starts a new frame window, and sets the RMS to 0.
	 */
	public void resetMaxRMS() {
		this.mFrameCount = 0;
		this.mRmsAccumulator = 0;
        this.setMaxRMS(mDefaultMaxRMS);
        this.mRMS = 0;
	}
	
	/**
	 * Sets the maximum RMS for this voice input. The maximum RMS dictates how much the skull "reacts" to
	 * the RMS being set. The max value of RMS passed to the setRMS function is between 0 and maxRMS.
	 * Calling this function with maxRMS = N sets the maximum amount of RMS that this custom view will
	 * maximally respond to.
	 * @param maxRMS the maximum RMS
	 */
    public void setMaxRMS(int maxRMS) {
    	this.mMaxRMS = maxRMS;
    }

    /**
     * Sets the RMS of the input voice.
     */
	public void setRMS(int rawRMS) {
		mFrameCount++;
		if (rawRMS < 0) {
			throw new IllegalArgumentException(
					String.format("RMS (%d) must be between 0 and %d", rawRMS, mMaxRMS));
		}
		
		if (rawRMS > mMaxRMS + MAX_RMS_THRESHOLD) {
			// If the RMS was too big, accumulate it in full
			mRmsAccumulator += rawRMS;
		} else {
			// Otherwise, just take half the current maximum RMS
			mRmsAccumulator += mMaxRMS >> 1;
		}

		if (mFrameCount == MAX_FRAME_COUNT) {
			// Math.max of an int and a long gives a long, so the cast brings it back to int.
			int newMaxRms = (int) Math.max(mDefaultMaxRMS >> 1, mRmsAccumulator / mFrameCount);
			setMaxRMS(newMaxRms);
			mRmsAccumulator = 0;
			mFrameCount = 0;
		}
		
		// Scales into the default range and then clamps to mMaxRMS. Example: raw 3000, max 4500,
		// default 9000 gives 6000, which is clamped to 4500.
		mRMS = (int) (rawRMS / (float) mMaxRMS * mDefaultMaxRMS);
		if (mRMS > mMaxRMS) {
			mRMS = mMaxRMS;
		}
		
		doAnimate();
	}
	
	/**
	 * Returns current preset type for the voice
	 * @return Preset type for this character
	 */
	public abstract Preset getPreset();

	/**
	 * Creates the view for the character.
	 *
	 * @param context Application context.
	 */
	protected void createView(Context context) {
        // Subclasses must call this before adding children, because it creates mBodyContainer.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        mBodyContainer = new RelativeLayout(context);
        mBodyContainer.setLayoutParams(layoutParams);
	}

    /**
     * Starts all mouth-related animations.
     */
	protected void animateMouth()
	{

	}

    /**
     * Animates the character.
     */
	protected abstract void doAnimate();

    /**
     * Hooks background objects and their associated animations to this view.
     *
     * @param activity Current activity.
     */
    public abstract void initBackgroundAnimations(KidsTalkActivity activity);

    /**
     * Starts all background animations.
     */
    public void startBackgroundAnimations() {
        // The loop pairs views with animations by index and stops at the shorter list.
        // clearAnimation makes every view restart its animation from the beginning.
        int animationCount = mArrayListViews.size();
        int viewCount = mArrayListAnimations.size();

        for (int i = 0; i < animationCount && i < viewCount; ++i) {
            View view = mArrayListViews.get(i);
            Animation animation = mArrayListAnimations.get(i);

            if (animation != null && view != null) {
                view.clearAnimation();
                view.startAnimation(animation);
            } else {
                KidsLog.e("LogTalk", "Could not start background animations.");
            }
        }
    }

    /**
     * Stops all background animations.
     */
    public void stopBackgroundAnimations() {
        int animationCount = mArrayListViews.size();

        for (int i = 0; i < animationCount; ++i) {
            View view = mArrayListViews.get(i);

            if (view != null) {
				view.clearAnimation();
			} else {
                KidsLog.e("LogTalk", "Could not stop background animations.");
            }
        }
    }

	///
	/// AnimationListener that relaunches all the background objects' animations once a cycle is complete.
	///
	protected final Animation.AnimationListener mInfiniteAnimationListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationEnd(Animation animation) {
			// Restarts every background animation whenever the animation carrying this listener
			// ends, so all cycles restart together.
			startBackgroundAnimations();
		}
		@Override
		public void onAnimationRepeat(Animation animation) { }
		@Override
		public void onAnimationStart(Animation animation) { }
	};

	
}
