/*
 * Runs a row of five character-selector switches and the background layout for the chosen
 * character. Each switch is a two-child ViewSwitcher: child 0 is the unselected look and child 1
 * the selected look. A click on another switch marks it selected and unmarks the old one, updates
 * their accessibility descriptions, and asks the hosting KidsTalkActivity to run its down
 * animation. It then cross-fades the old background out and the new one in. Two flags, read
 * through isAnimating, reject clicks until a change or a record-screen transition has finished.
 */
package com.sec.kidsplat.kidstalk.elements;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import com.sec.kidsplat.kidstalk.KidsTalkActivity;
import com.sec.kidsplat.kidstalk.R;
import com.sec.kidsplat.kidstalk.animation.KidsTalkAnimations;
import com.sec.kidsplat.kidstalk.util.ResourceUtils;
import com.sec.kidsplat.kidstalk.util.logging.KidsLog;
import com.sec.kidsplat.sfx.VoiceModulation.Preset;

public class Cord {

	/**
	 * Integer codes for the five cords. getSelectedCord maps the selected view to one of them, and
	 * they are passed to setContentDescription and to the activity's down animation.
	 */
	private static final int BIRD_CORD = 0;
	private static final int SLOTH_CORD = 1;
	private static final int ROBOT_CORD = 2;
	private static final int BALLOON_CORD = 3;
	private static final int BEAR_CORD = 4;
	
	/**
	 * Used to find views and read resources, and cast to KidsTalkActivity to drive that activity's
	 * character animations.
	 */
	final Activity mContext;
	private final KidsTalkAnimations mKidsTalkAnimations;
	
	/**
	 * The click handler accepts touches only while this container is enabled; enable and disable
	 * also toggle each of its direct children.
	 */
	final RelativeLayout mCordContainer;

	private final ViewSwitcher mCordBird;
	private final ViewSwitcher mCordSloth;
	private final ViewSwitcher mCordRobot;
	private final ViewSwitcher mCordBallon;
	private final ViewSwitcher mCordBear;

	private final Animation mFadeInAnim;
	private final Animation mFadeOutAnim;
	private final Animation mFadeInBackGroundCharacAnim;
	private final Animation mFadeOutBackGroundCharacAnim;
	/**
	 * Background of the currently selected character. selectCurrentCharacter looks it up again
	 * each time the selection changes.
	 */
	RelativeLayout mModulateLayoutCharacterBackground;
	/**
	 * Background being faded out during a character change. It is set only in the click handler,
	 * and the fade-out listener hides it when the animation ends.
	 */
	RelativeLayout mModulateLayoutCharacterBackgroundOld;

	/**
	 * The selected switch is never left null by initialization. mSelectedCordBefore keeps the
	 * previous one so it can be switched back to child 0.
	 */
	ViewSwitcher mSelectedCord;
	ViewSwitcher mSelectedCordBefore;
	// Blocks cord touches while a character change animation is running
	boolean mIsAnimatingChangeCharacter = false;
	/**
	 * Set through setAnimatingToRecordScreen and cleared when the playback fade-in ends.
	 */
	boolean mIsAnimatingToRecord = false;

	public Cord(Activity context, KidsTalkAnimations kidsTalkAnimations) {
		mContext = context;
		mKidsTalkAnimations = kidsTalkAnimations;
		mCordContainer = (RelativeLayout) mContext.findViewById(R.id.rlCordContainer);

		mCordBird = (ViewSwitcher) mContext.findViewById(R.id.vsCordBird);
		mCordSloth = (ViewSwitcher) mContext.findViewById(R.id.vsCordSloth);
		mCordRobot = (ViewSwitcher) mContext.findViewById(R.id.vsCordRobot);
		mCordBallon = (ViewSwitcher) mContext.findViewById(R.id.vsCordBallon);
		mCordBear = (ViewSwitcher) mContext.findViewById(R.id.vsCordBear);

		// Starts on the bird background, matching the bird selection that initializeCord makes.
		mModulateLayoutCharacterBackground = (RelativeLayout) mContext.findViewById(R.id.rlModulateLayoutBird);

		// Each animation may come back null, so every later use checks it first.
		mFadeInAnim = ResourceUtils.getAnimation(R.anim.fadein);
		mFadeOutAnim = ResourceUtils.getAnimation(R.anim.fadeout);
		mFadeInBackGroundCharacAnim = ResourceUtils.getAnimation(R.anim.fadein_backgroundcharacter);
		mFadeOutBackGroundCharacAnim = ResourceUtils.getAnimation(R.anim.fadeout_backgroundcharacter);

		// The listener is attached once. Ending the old background's fade-out is where
		// mIsAnimatingChangeCharacter goes back to false, which lets clicks through again.
		if (mFadeOutBackGroundCharacAnim != null) {
			mFadeOutBackGroundCharacAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					mModulateLayoutCharacterBackgroundOld.setVisibility(View.GONE);
					mModulateLayoutCharacterBackgroundOld.clearAnimation();
					mIsAnimatingChangeCharacter = false;
				}
			});
		} else {
			KidsLog.w("LogTalk", "Unable to set Animation Listener. Invalid FadeOutBackGroundCharacAnim reference.");
		}

		// Selects bird and unselects the other four switches before any listener is attached.
		initializeCord();

		mCordBird.setOnClickListener(cordTouchListner);
		mCordSloth.setOnClickListener(cordTouchListner);
		mCordRobot.setOnClickListener(cordTouchListner);
		mCordBallon.setOnClickListener(cordTouchListner);
		mCordBear.setOnClickListener(cordTouchListner);

		// The cords start disabled, so enable, or unselectPreviousCharacter which calls it, must
		// run before a click is accepted.
		disable();
	}

	/**
	 * One listener shared by all five switches; the clicked view identifies which cord was chosen.
	 */
	private final View.OnClickListener cordTouchListner = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Clicks are ignored when the container is disabled, when the view is not a switcher,
			// when it is already selected, or when any animation is running.
			if (mCordContainer != null && mCordContainer.isEnabled() && v instanceof ViewSwitcher && // Validate if
																									// it's an
																									// instance of
																									// ViewSwitcher
					v != mSelectedCord // Don't do you any operation when user
										// touches on the already toggled
										// ViewSwitcher.
					&& !isAnimating()) {

				// Raising the flag first makes later clicks fail the isAnimating check until the
				// fade-out listener clears it.
				mIsAnimatingChangeCharacter = true;
				mSelectedCordBefore = mSelectedCord;
				mSelectedCord = (ViewSwitcher) v;
				// unselectPreviousCharacter re-enables the cords a few steps later, so from then
				// on only the flag blocks clicks during the animation.
				disable();
				setContentDescription(getSelectedCord());
				// The old background must be saved before selectCurrentCharacter replaces
				// mModulateLayoutCharacterBackground; the cross-fade needs both layouts.
				mModulateLayoutCharacterBackgroundOld = mModulateLayoutCharacterBackground;
				selectCurrentCharacter(mSelectedCord);
				unselectPreviousCharacter(mSelectedCordBefore);
				startCharacterViewsDownAnimation();
				startFadeOutFadeInTransitionToCharacterView();
			}
		}
	};

	/**
	 * A null selection, bird, or any view that matches none of the five all map to BIRD_CORD.
	 */
	final int getSelectedCord() {
		int selectedCord = BIRD_CORD;
		if (mSelectedCord == null || mSelectedCord.equals(mCordBird)) {
			selectedCord = BIRD_CORD;
		} else if (mSelectedCord.equals(mCordSloth)) {
			selectedCord = SLOTH_CORD;
		} else if (mSelectedCord.equals(mCordRobot)) {
			selectedCord = ROBOT_CORD;
		} else if (mSelectedCord.equals(mCordBallon)) {
			selectedCord = BALLOON_CORD;
		} else if (mSelectedCord.equals(mCordBear)) {
			selectedCord = BEAR_CORD;
		}
		return selectedCord;
	}

	private void resetCharacterViewsAnimator() {
		if (mContext instanceof KidsTalkActivity) {
			final KidsTalkActivity kidsTalkActivity = (KidsTalkActivity) mContext;
			kidsTalkActivity.resetCharacterViewsAnimator();
		} else {
			KidsLog.d("LogTalk", "Error to reset character's views animator.");
		}
	}

	/**
	 * Changes only the field; the displayed child of each switch is left as it is.
	 */
	final void resetCord() {
		mSelectedCord = mCordBird;
	}

	/**
	 * Shows the selected look and picks the background by view identity. A null or unmatched view
	 * leaves the background unchanged.
	 */
	final void selectCurrentCharacter(ViewSwitcher imageShown) {
		setButtonSelected(imageShown);

		if (mCordBird != null && mCordBird.equals(imageShown)) {
			mModulateLayoutCharacterBackground = (RelativeLayout) mContext.findViewById(R.id.rlModulateLayoutBird);
		} else if (mCordSloth != null && mCordSloth.equals(imageShown)) {
			mModulateLayoutCharacterBackground = (RelativeLayout) mContext.findViewById(R.id.rlModulateLayoutSloth);
		} else if (mCordRobot != null && mCordRobot.equals(imageShown)) {
			mModulateLayoutCharacterBackground = (RelativeLayout) mContext.findViewById(R.id.rlModulateLayoutRobot);
		} else if (mCordBallon != null && mCordBallon.equals(imageShown)) {
			mModulateLayoutCharacterBackground = (RelativeLayout) mContext.findViewById(R.id.rlModulateLayoutBalloon);
		} else if (mCordBear != null && mCordBear.equals(imageShown)) {
			mModulateLayoutCharacterBackground = (RelativeLayout) mContext.findViewById(R.id.rlModulateLayoutBear);
		}
	}

	/**
	 * Advances only from child 0, so calling it again is harmless. Displayed 0 becomes 1;
	 * displayed 1 stays 1.
	 */
	private void setButtonSelected(ViewSwitcher imageShown) {
		if (imageShown != null && imageShown.getDisplayedChild() == 0) {
			imageShown.showNext();
		}
	}

	private void setButtonUnselected(ViewSwitcher imageShown) {
		if (imageShown != null && imageShown.getDisplayedChild() == 1) {
			imageShown.showPrevious();
		}
	}

	/**
	 * Marks all five as "name, unselected", then rewrites the one matching the code as "name,
	 * selected". A code outside 0–4 leaves all five unselected.
	 */
	final void setContentDescription(int currentCharacter) {
		Resources resources = mContext.getResources();
		mCordBird.setContentDescription(String.format("%s, %s", resources.getString(R.string.talkcolonbird), resources.getString(R.string.unselected)));
		mCordSloth.setContentDescription(String.format("%s, %s", resources.getString(R.string.talkcolonSloth), resources.getString(R.string.unselected)));
		mCordRobot.setContentDescription(String.format("%s, %s", resources.getString(R.string.talkcolonrobot), resources.getString(R.string.unselected)));
		mCordBallon.setContentDescription(String.format("%s, %s", resources.getString(R.string.talkcolonballoon), resources.getString(R.string.unselected)));
		mCordBear.setContentDescription(String.format("%s, %s", resources.getString(R.string.talkcolonbear), resources.getString(R.string.unselected)));

		if (currentCharacter == BIRD_CORD) {
			mCordBird.setContentDescription(String.format("%s, %s", resources.getString(R.string.talkcolonbird), resources.getString(R.string.selected)));
		} else if (currentCharacter == SLOTH_CORD) {
			mCordSloth.setContentDescription(String.format("%s, %s", resources.getString(R.string.talkcolonSloth), resources.getString(R.string.selected)));
		} else if (currentCharacter == ROBOT_CORD) {
			mCordRobot.setContentDescription(String.format("%s, %s", resources.getString(R.string.talkcolonrobot), resources.getString(R.string.selected)));
		} else if (currentCharacter == BALLOON_CORD) {
			mCordBallon.setContentDescription(String.format("%s, %s", resources.getString(R.string.talkcolonballoon), resources.getString(R.string.selected)));
		} else if (currentCharacter == BEAR_CORD) {
			mCordBear.setContentDescription(String.format("%s, %s", resources.getString(R.string.talkcolonbear), resources.getString(R.string.selected)));
		}
	}

	final void startCharacterViewsDownAnimation() {
		if (mContext instanceof KidsTalkActivity) {
			final KidsTalkActivity kidsTalkActivity = (KidsTalkActivity) mContext;
			kidsTalkActivity.startCharacterViewsDownAnimation(getSelectedCord());
		} else {
			KidsLog.d("LogTalk", "Error to start the down animation.");
		}
	}

	/**
	 * Besides unselecting, this re-enables the container and all its children.
	 */
	final void unselectPreviousCharacter(ViewSwitcher imageShown) {
		setButtonUnselected(imageShown);
		enable();
	}

	/**
	 * The container's own enabled flag is what the click handler checks; the children are toggled
	 * along with it.
	 */
	public void disable() {
		mCordContainer.setEnabled(false);

		int count = mCordContainer.getChildCount();
		for (int x = 0; x < count; x++) {
			mCordContainer.getChildAt(x).setEnabled(false);
		}
	}

	public void enable() {
		mCordContainer.setEnabled(true);

		int count = mCordContainer.getChildCount();
		for (int x = 0; x < count; x++) {
			mCordContainer.getChildAt(x).setEnabled(true);
		}
	}

	 /**
	  * INVISIBLE keeps the row's layout space, unlike GONE, and also blocks clicks.
	  */
	 public void hide() {
		 mCordContainer.setVisibility(View.INVISIBLE);
		 disable();
	 }

	/**
	 * Resets the switches and descriptions to bird only; background layouts are not touched here.
	 */
	public final void initializeCord() {
		resetCord();

		setButtonSelected(mCordBird);
		setButtonUnselected(mCordSloth);
		setButtonUnselected(mCordRobot);
		setButtonUnselected(mCordBallon);
		setButtonUnselected(mCordBear);

		setContentDescription(BIRD_CORD);
	}

	// True while moving to or from the record screen or while changing character
	public final boolean isAnimating() {
		return mIsAnimatingToRecord || mIsAnimatingChangeCharacter;
	}

	public final void setAnimatingToRecordScreen(final boolean animatingToRecordScreenOrBack) {
		mIsAnimatingToRecord = animatingToRecordScreenOrBack;
	}

	/**
	 * initializeCord resets the selection to bird, so the next call always selects bird and its
	 * background. It also resets the voice effect to NORMAL.
	 */
	public void show() {
		mCordContainer.setVisibility(View.VISIBLE);

		initializeCord();// reset normal button for all cord

		selectCurrentCharacter(mSelectedCord);
		resetCharacterViewsAnimator();
		mKidsTalkAnimations.changeEffects(Preset.NORMAL);
	}

	/**
	 * Does nothing if the container or the animation is null.
	 */
	public void startAnimation(Animation animation) {
		if (mCordContainer != null && animation != null) {
			mCordContainer.startAnimation(animation);
		}
	}

	/**
	 * Each call replaces the listener on the shared fade-in. When the fade-in ends,
	 * mIsAnimatingToRecord is cleared and clicks are allowed again.
	 */
	public void startFadeInTransitionToPlaybackView() {
		if (mModulateLayoutCharacterBackground != null && mFadeInAnim != null) {
			mModulateLayoutCharacterBackground.setVisibility(View.VISIBLE);
			mFadeInAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					mIsAnimatingToRecord = false;
				}
			});
			mModulateLayoutCharacterBackground.startAnimation(mFadeInAnim);
		}
	}

	/**
	 * Needs mModulateLayoutCharacterBackgroundOld, which only the click handler sets. Both fades
	 * start together, and the fade-out listener hides the old layout.
	 */
	public void startFadeOutFadeInTransitionToCharacterView() {
		if (mModulateLayoutCharacterBackground != null && mFadeOutBackGroundCharacAnim != null && mFadeInBackGroundCharacAnim != null && mModulateLayoutCharacterBackgroundOld != null) {
			mModulateLayoutCharacterBackgroundOld.startAnimation(mFadeOutBackGroundCharacAnim);
			mModulateLayoutCharacterBackground.setVisibility(View.VISIBLE);
			mModulateLayoutCharacterBackground.startAnimation(mFadeInBackGroundCharacAnim);
		}
	}

	/**
	 * When the fade-out ends, it hides the background, unselects and re-enables the cords, then
	 * sets the selection back to bird without changing any switch display.
	 */
	public void startFadeOutTransitionToRecorderView() {
		if (mModulateLayoutCharacterBackground != null && mFadeOutAnim != null) {
			mFadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					mModulateLayoutCharacterBackground.clearAnimation();
					mModulateLayoutCharacterBackground.setVisibility(View.INVISIBLE);
					unselectPreviousCharacter(mSelectedCord);// Ensure that the selected
															// character's cord is set to unselected
					resetCord();
				}
			});
			mModulateLayoutCharacterBackground.startAnimation(mFadeOutAnim);
		}
	}

}
