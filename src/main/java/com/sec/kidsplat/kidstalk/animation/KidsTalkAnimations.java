/*
 * Drives the main screen's visuals: the slide, fade and rotation animations that move between the
 * recording view and the playback view, and the decorative animations tied to recording and
 * playback events. The constructor finds the screen's views in the activity, creates the helper
 * elements for the micro, bird, record button, player control and cord, and loads the transition
 * Animations once, so later calls only start or clear them. Head animations are delegated back to
 * the activity through a weak reference, which destroy clears. A clickability flag set by
 * setButtonAvailable is reapplied to the player control whenever a slide transition ends.
 */
package com.sec.kidsplat.kidstalk.animation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.sec.kidsplat.kidstalk.KidsTalkActivity;
import com.sec.kidsplat.kidstalk.KidsTalkApp;
import com.sec.kidsplat.kidstalk.R;
import com.sec.kidsplat.kidstalk.elements.Cord;
import com.sec.kidsplat.kidstalk.elements.FirstBird;
import com.sec.kidsplat.kidstalk.elements.Micro;
import com.sec.kidsplat.kidstalk.elements.PlayerControl;
import com.sec.kidsplat.kidstalk.elements.RecStopButton;
import com.sec.kidsplat.kidstalk.recbutton.KidsRecordingButton;
import com.sec.kidsplat.kidstalk.util.ResourceUtils;
import com.sec.kidsplat.kidstalk.util.logging.KidsLog;
import com.sec.kidsplat.sfx.Player;
import com.sec.kidsplat.sfx.Recorder;
import com.sec.kidsplat.sfx.VoiceModulation.Preset;

import java.lang.ref.WeakReference;

public class KidsTalkAnimations {
	/**
	 * Last value passed to setButtonAvailable. The slide listeners apply it to the player control
	 * when their animation ends, so the control finishes each transition in the state last
	 * requested.
	 */
	boolean mAreModulatorButtonsClickable = true;
	private final String TAG = getClass().getSimpleName();
	/**
	 * Held weakly so this helper does not keep the activity alive. get() returns null once destroy
	 * clears it or the activity is collected, and every use checks for that.
	 */
	protected final WeakReference<KidsTalkActivity> mContext;
	private final Micro mMicro;
	private final FirstBird mFirstBird;
	private final KidsRecordingButton mRecordingButton;
	private final RecStopButton mRecButton;
	protected final PlayerControl mPlayerControl;
	protected final Cord mCord;

	private final View mMainLayout;
	final View mRecordingMainLayout;
	private final View mRecordingBackAndMicroLayout;
	private final View mRecordingMicroAndCharactersLayout;
	final View mModulateLayout;
	private final View mLeftLightsImg;
	private final View mRightLightsImg;

	private final ImageView mTopNeedleImageView;
	private final ImageView mTopLeftRecorderImageView;
	private final ImageView mTopRightRecorderImageView;

	/**
	 * Read once from resources. It is set as the main layout's content description in the playback
	 * view and cleared to null in the recording view.
	 */
	private final String mPlaybackContentDescription;
	private final View mKrocoLeftArm;

	// ANIMATIONS USED IN TRANSITION BETWEEN VIEWS
	private Animation mSlideDownAnim;
	private Animation mSlideUpAnim;
	private Animation mSlideOutLeftAnim;
	private Animation mSlideOutRightAnim;
	private Animation mRecorderSlideUpAnim;
	private Animation mModulatorSlideDownAnim;
	private Animation mSlideInLeftAnim;
	private Animation mSlideInRightAnim;
	private Animation mRotateRecorderAnim;
	private Animation mRotateRecorderNeedleAnim;

	public KidsTalkAnimations(final KidsTalkActivity activity, Recorder recorder, Player player) {
		mContext = new WeakReference<>(activity);
		mMicro = new Micro(activity);
		mFirstBird = new FirstBird(activity);
		mRecordingButton = (KidsRecordingButton) activity.findViewById(R.id.recording_button);
		// The record button receives this object so it can call back into the animations, and the
		// activity is registered as its observer.
		mRecButton = new RecStopButton(activity, recorder, this);
		mRecButton.addObserver(activity);
		mPlayerControl = new PlayerControl(activity, player);
		mCord = new Cord(activity, this);

		mMainLayout = activity.findViewById(R.id.mainLayout);
		mRecordingMainLayout = activity.findViewById(R.id.recordingMainLayout);
		mRecordingBackAndMicroLayout = activity.findViewById(R.id.recordingBackAndMicroLayout);
		mRecordingMicroAndCharactersLayout = activity
				.findViewById(R.id.recordingMicroAndCharactersLayout);
		mModulateLayout = activity.findViewById(R.id.modulateLayout);
		mLeftLightsImg = activity.findViewById(R.id.leftLightsImg);
		mRightLightsImg = activity.findViewById(R.id.rightLightsImg);

		mTopNeedleImageView = (ImageView) activity.findViewById(R.id.top_needle_img);
		mTopLeftRecorderImageView = (ImageView) activity.findViewById(R.id.top_left_recorder_img);
		mTopRightRecorderImageView = (ImageView) activity
				.findViewById(R.id.top_right_recorder_img);

		mPlaybackContentDescription = activity.getResources().getString(
				R.string.screen_transition_press_play_button_to_listen);

		mKrocoLeftArm = activity.findViewById(R.id.krocosLeftArm);

		// Runs last; nothing in the constructor starts an animation, so the fields only need to be
		// ready before the first transition.
		loadAnimations();
	}

	/**
	 * Each Animation is loaded once and reused on every transition. Some instances run on several
	 * views at once, such as slide-down on both recording layouts and the rotation on both
	 * recorder images. A listener set on an instance replaces the previous one.
	 */
	private void loadAnimations() {
		mSlideDownAnim = ResourceUtils.getAnimation(R.anim.slide_down);
		mSlideUpAnim = ResourceUtils.getAnimation(R.anim.slide_up);
		mSlideOutLeftAnim = ResourceUtils.getAnimation(R.anim.slide_out_left);
		mSlideOutRightAnim = ResourceUtils.getAnimation(R.anim.slide_out_right);
		mRecorderSlideUpAnim = ResourceUtils.getAnimation(R.anim.recorder_slide_up);
		mModulatorSlideDownAnim = ResourceUtils.getAnimation(R.anim.modulator_slide_down);
		mSlideInLeftAnim = ResourceUtils.getAnimation(R.anim.slide_in_left);
		mSlideInRightAnim = ResourceUtils.getAnimation(R.anim.slide_in_right);
		mRotateRecorderAnim = ResourceUtils.getAnimation(R.anim.rotate_recorder);
		mRotateRecorderNeedleAnim = ResourceUtils
				.getAnimation(R.anim.rotate_recorder_needle);
	}

	/**
	 * Forwards to the activity's head animation. The instanceof test also fails once the weak
	 * reference has cleared, and then only a log line is written.
	 */
	private void startCharacterDownAnimation() {
		if (mContext != null) {
			Context context = mContext.get();
			if (context instanceof KidsTalkActivity) {
				KidsTalkActivity mKidsTalkActivity = (KidsTalkActivity) context;
				mKidsTalkActivity.startCharacterDownAnimation();
			} else {
				KidsLog.d("LogTalk",
						"Error to start character down animation. 'context' instance is null.");
			}
		} else {
			KidsLog.d("LogTalk",
					"Error to start character down animation. 'mContext' instance is null.");
		}
	}

	/**
	 * Uses the same guard as startCharacterDownAnimation, for the head animation during the switch
	 * to playback.
	 */
	private void startCharacterUpAnimationScreenTransition() {
		if (mContext != null) {
			Context context = mContext.get();
			if (context instanceof KidsTalkActivity) {
				KidsTalkActivity mKidsTalkActivity = (KidsTalkActivity) context;
				mKidsTalkActivity.startCharacterUpAnimationScreenTransition();
			} else {
				KidsLog.d("LogTalk",
						"Error to start character up animation during screen transition. 'context' instance is null.");
			}
		} else {
			KidsLog.d("LogTalk",
					"Error to start character up animation during screen transition. 'mContext' instance is null.");
		}
	}

	/**
	 * Slides each light image out to its own side; a light is skipped if its view or animation is
	 * missing.
	 */
	private void startLightsTransitionToPlaybackView() {
		if (mLeftLightsImg != null && mSlideOutLeftAnim != null) {
			mLeftLightsImg.startAnimation(mSlideOutLeftAnim);
		}
		if (mRightLightsImg != null && mSlideOutRightAnim != null) {
			mRightLightsImg.startAnimation(mSlideOutRightAnim);
		}
	}

	/**
	 * Reverses the playback lights move: both light images slide back in.
	 */
	private void startLightsTransitionToRecorderView() {
		if (mLeftLightsImg != null && mSlideInLeftAnim != null) {
			mLeftLightsImg.startAnimation(mSlideInLeftAnim);
		}
		if (mRightLightsImg != null && mSlideInRightAnim != null) {
			mRightLightsImg.startAnimation(mSlideInRightAnim);
		}
	}

	/**
	 * Both recorder images share one rotation instance, so they turn in step; the needle has its
	 * own animation.
	 */
	private void startRecorderAnimation() {
		if (mRotateRecorderAnim != null) {
			if (mTopLeftRecorderImageView != null) {
				mTopLeftRecorderImageView.startAnimation(mRotateRecorderAnim);
			}
			if (mTopRightRecorderImageView != null) {
				mTopRightRecorderImageView.startAnimation(mRotateRecorderAnim);
			}
		}

		if (mRotateRecorderNeedleAnim != null && mTopNeedleImageView != null) {
			mTopNeedleImageView.startAnimation(mRotateRecorderNeedleAnim);
		}
	}

	/**
	 * Both recording layouts run the same slide-down instance together, so they move as one block.
	 */
	private void startSlideDownTransitionToPlaybackView() {
		if (mSlideDownAnim != null && mRecordingBackAndMicroLayout != null
				&& mRecordingMicroAndCharactersLayout != null) {
			mRecordingBackAndMicroLayout.startAnimation(mSlideDownAnim);
			mRecordingMicroAndCharactersLayout.startAnimation(mSlideDownAnim);
		}

	}

	private void startSlideDownTransitionToRecorderView() {
		if (mModulatorSlideDownAnim != null) {
			// The listener is attached before the cord animation starts. When the animation ends,
			// it shows the recording layout, hides the modulate layout and reapplies the clickable
			// flag.
			mModulatorSlideDownAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					if (mRecordingMainLayout != null) {
						mRecordingMainLayout.setVisibility(View.VISIBLE);
					}
					if (mModulateLayout != null) {
						mModulateLayout.setVisibility(View.INVISIBLE);
					}
					setPlayerControlClickable(mAreModulatorButtonsClickable);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
			if (mCord != null) {
				mCord.startAnimation(mModulatorSlideDownAnim);
				mCord.hide();
			}
		}
		// The head's down animation starts even when the slide resource is missing.
		startCharacterDownAnimation();
	}

	private void startSlideUpTransitionToPlaybackView() {
		if (mSlideUpAnim != null) {
			mSlideUpAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					if (mRecordingMainLayout != null) {
						mRecordingMainLayout.setVisibility(View.INVISIBLE);
					}
					if (mCord != null) {
						mCord.enable();
					}
					setPlayerControlClickable(mAreModulatorButtonsClickable);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
			// The cord is shown before its slide-up starts. The recording layout stays visible
			// until that slide ends and the listener hides it and enables the cord.
			if (mCord != null) {
				mCord.show();
				mCord.startAnimation(mSlideUpAnim);
			}
		}
		startCharacterUpAnimationScreenTransition();
	}

	private void startSlideUpTransitionToRecorderView() {
		if (mRecorderSlideUpAnim != null) {
			if (mRecordingBackAndMicroLayout != null) {
				// setAnimation only attaches the one instance to both layouts; the single start()
				// call then runs both from the same start time.
				mRecordingBackAndMicroLayout.setAnimation(mRecorderSlideUpAnim);
			}
			if (mRecordingMicroAndCharactersLayout != null) {
				mRecordingMicroAndCharactersLayout.setAnimation(mRecorderSlideUpAnim);
			}
			mRecorderSlideUpAnim.start();
		}
	}

	/**
	 * Clears what startRecorderAnimation started; on views with no running animation this has no
	 * effect.
	 */
	private void stopRecorderAnimation() {
		if (mTopLeftRecorderImageView != null) {
			mTopLeftRecorderImageView.clearAnimation();
		}
		if (mTopRightRecorderImageView != null) {
			mTopRightRecorderImageView.clearAnimation();
		}
		if (mTopNeedleImageView != null) {
			mTopNeedleImageView.clearAnimation();
		}
	}

	public void changeEffects(Preset preset) {
		if (mPlayerControl != null) {
			mPlayerControl.changeEffect(preset);
		}
	}

	public boolean cordIsAnimating() {
		return mCord != null && mCord.isAnimating();
	}

	public void destroy() {
		// After this, the head-animation forwarders only log, and the transitions skip their
		// window flag changes.
		mContext.clear();
	}

	/**
	 * True from the start of transitionToPlaybackView until the slide back to the recorder view
	 * ends and hides the modulate layout.
	 */
	public boolean isModulatorLayoutVisible() {
		return mModulateLayout.getVisibility() == View.VISIBLE;
	}

	// EVENT HANDLERS
	public void onPlaybackStarted() {
		startRecorderAnimation();
	}

	public void onPlaybackStopped() {
		stopRecorderAnimation();
	}

	/**
	 * Recording start also starts the micro's volume animation and the bird. Recording stop only
	 * stops the recorder images; the micro and bird are reset by the view transitions and
	 * stopRecorder.
	 */
	public void onRecordingStarted() {
		mMicro.startVolumeAnimation();
		mFirstBird.startBirdRecordingAnimation();
		startRecorderAnimation();
	}

	public void onRecordingStopped() {
		stopRecorderAnimation();
	}

	public void pausePlayerControlAudio() {
		if (mPlayerControl != null) {
			mPlayerControl.pause();
		}
	}

	/**
	 * Applies the flag at once and stores it, so the end of the next slide transition applies it
	 * again.
	 */
	public void setButtonAvailable(boolean clickable) {
		mAreModulatorButtonsClickable = clickable;
		mPlayerControl.setButtonAvailable(clickable);
	}

	public void setPlayerControlClickable(boolean clickable) {
		if (mPlayerControl != null) {
			mPlayerControl.setClickable(clickable);
		}
	}

	public void startPlayer() {
		if (mPlayerControl != null) {
			mPlayerControl.play();
		}
	}

	/**
	 * Makes the recording layout visible at once and loads a new arm animation from the
	 * application context on every call.
	 */
	public void startUpApplication() {
		KidsLog.i(TAG, "startUpApplication()");

		if (mRecordingMainLayout != null) {
			mRecordingMainLayout.setVisibility(View.VISIBLE);
		}

		if (mKrocoLeftArm != null) {
			Animation leftArmAnimation = AnimationUtils.loadAnimation(KidsTalkApp.getContext(),
					R.anim.krocos_left_arm_rotate);
			mKrocoLeftArm.startAnimation(leftArmAnimation);
		}
	}

	public void stopKrocosLeftArmAnimation() {
		if (mKrocoLeftArm != null)
			mKrocoLeftArm.clearAnimation();
	}

	public void stopPlayerControlAudio() {
		if (mPlayerControl != null) {
			mPlayerControl.stop();
		}
	}

	/**
	 * Stops the recording through the record button, then clears the bird and recorder image
	 * animations.
	 */
	public void stopRecorder() {
		KidsLog.i(TAG, "stopRecorder ()  ");
		if (mRecButton != null) {
			mRecButton.stop(false);
		}
		mFirstBird.clearAnimation();
		stopRecorderAnimation();
	}

	// SCREEN TRANSITION HANDLERS
	public void transitionToPlaybackView() {
		// The micro's volume animation is cancelled and the meter hidden, the playback description
		// set and the recorder images stopped before any transition animation starts.
		KidsLog.i(TAG, "transitionToPlaybackView()");
		mMicro.cancelVolumeAnimation();
		mMicro.setVolumeVisibility(View.GONE);
		mMainLayout.setContentDescription(mPlaybackContentDescription);
		onRecordingStopped();

		if (mContext.get() != null) {
			Activity activity = mContext.get();
			if ((activity != null) && (activity.getWindow() != null)) {
				// Clearing FLAG_SHOW_WHEN_LOCKED stops the playback view from showing above the
				// lock screen; this only runs while the activity is still reachable.
				activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
			}
		}

		// Start animations
		startLightsTransitionToPlaybackView();
		if (mModulateLayout != null) {
			// Made visible before the slides start, so the modulate layout is already showing
			// while the recording layouts slide down.
			mModulateLayout.setVisibility(View.VISIBLE);
		}
		startSlideDownTransitionToPlaybackView();
		startSlideUpTransitionToPlaybackView();
		if (mCord != null)
			mCord.startFadeInTransitionToPlaybackView();
	}

	public void transitionToRecordingView() {
		if (mCord != null) {
			// The whole transition runs only when the cord exists, and the cord is marked as
			// heading to the record screen before any animation starts.
			mCord.setAnimatingToRecordScreen(true);

			if (mRecordingButton != null) {
				KidsLog.i(TAG, "RESET Recording button");
				// Finishing the hide and then showing again resets the recording button.
				mRecordingButton.finalizeHide();
				mRecordingButton.show(null);
			}

			// Restarts the arm animation and shows the recording main layout right away, before
			// the modulate layout has slid away.
			startUpApplication();
			stopRecorderAnimation();
			if (mFirstBird != null) {
				mFirstBird.clearAnimation();
			}
			if (mMicro != null) {
				mMicro.setVolumeVisibility(View.VISIBLE);
				mMicro.stopVolumeAnimation();
			}
			mMainLayout.setContentDescription(null);

			if (mContext.get() != null) {
				Activity activity = mContext.get();
				if ((activity != null) && (activity.getWindow() != null)) {
					// Restores FLAG_SHOW_WHEN_LOCKED so the recording screen may show above the
					// lock screen, the reverse of transitionToPlaybackView.
					activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
				}
			}

			// Four animations start one after another without waiting: the cord fade-out, the
			// modulator slide-down (whose end hides the modulate layout and reapplies the
			// clickable flag), the light slide-in and the recording layouts' slide-up.
			mCord.startFadeOutTransitionToRecorderView();
			startSlideDownTransitionToRecorderView();
			startLightsTransitionToRecorderView();
			startSlideUpTransitionToRecorderView();
		}
	}
}
