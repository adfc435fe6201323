/*
 * Animates the talking character and the hand or balloon it holds as it slides down and back up
 * between swaps. A swap starts with startDownAnimation, which slides the character, microphone and
 * current hand down and then records the new hand index. The DownUpListener on the shared down
 * animation plays the change sound when the slide starts. When it ends, the listener stops audio,
 * runs the up animation with the new hand, updates the preset and restarts audio.
 * startCharacterDownAnimation instead slides everything off and hides it. The hand index decides
 * whether the hand image view or the balloon view moves, and only the balloon rotates during the
 * dance.
 */
package com.sec.kidsplat.kidstalk.elements;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sec.kidsplat.kidstalk.CharacterView;
import com.sec.kidsplat.kidstalk.R;
import com.sec.kidsplat.kidstalk.animation.SoundEffect;
import com.sec.kidsplat.kidstalk.util.ResourceUtils;
import com.sec.kidsplat.kidstalk.util.logging.KidsLog;

public class CharacterAnimator {
    private long mDownCharacterDuration = 0;

    private float mDownCharacterUntil = 0.0f;
    private float mUpCharacterUntil = 0.0f;
    private final Animation mDownAndHideCharacterAnimation;

    final ImageView mCharacterHand;
    final ImageView mCharacterMicrophone;
    private final ImageView mCharacterHandBalloon;
    final CharacterView mCharacterView;

    /**
     * Hand index that is shown through the balloon view instead of the hand drawables; the hand
     * view is made transparent while this index is current.
     */
    private static final int BALLOON_CHARACTER = 3;
    /**
     * Created on the first dance and reused for every later one.
     */
    private ObjectAnimator mShakeAnimator;
    private final float mRotateDegrees;
    private final int mShakeDuration;

    // Hand images, indexed by mCharacterHandResVal.
    private final int[] mCharacterHandRes = new int[] {
            R.drawable.ic_acting_recorder_hand, R.drawable.ic_acting_recorder_hand_2,
            R.drawable.ic_acting_recorder_hand_3, R.drawable.ic_acting_recorder_hand_4,
            R.drawable.ic_acting_recorder_hand_5
    };
    /**
     * Bottom margins that pair with mCharacterHandRes by index; updateCharacterHand ignores any
     * index past the end of either array.
     */
    private final int[] mCharacterHandMarginBottom = new int[] {
            ResourceUtils.getDimensionAsInt(R.dimen.hand_a_margin_bottom),
            ResourceUtils.getDimensionAsInt(R.dimen.hand_b_margin_bottom),
            ResourceUtils.getDimensionAsInt(R.dimen.hand_c_margin_bottom),
            ResourceUtils.getDimensionAsInt(R.dimen.hand_d_margin_bottom),
            ResourceUtils.getDimensionAsInt(R.dimen.hand_e_margin_bottom)
    };
    /* Index of the current hand image; BALLOON_CHARACTER shows the balloon. */
    private int mCharacterHandResVal = 0;

    final SoundEffect mSoundEffect;
    /**
     * These are static, so all instances share them. Each new instance reloads them, and a
     * listener set through setDownUpListener is lost with the old down animation.
     */
    private static Animation sDownCharacterAnimation;
    private static Animation sUpCharacterAnimation;
    private static Animation sUpCharacterAnimationScreenTransition;

    public CharacterAnimator(Activity activity) {
        mCharacterView = (CharacterView) activity.findViewById(R.id.surfaceview_character);
        mCharacterHand = ((ImageView) activity
                .findViewById(R.id.arm));
        mCharacterMicrophone = ((ImageView) activity
                .findViewById(R.id.microphone_basic));
        mCharacterHandBalloon = (ImageView) activity
                .findViewById(R.id.arm_balloon);
        mShakeDuration = activity.getResources().getInteger(
                R.integer.dance_duration);

        // Read through TypedValue.getFloat rather than getDimension, so no pixel conversion is
        // applied; the value is used as the rotation angle in degrees.
        TypedValue v = new TypedValue();
        activity.getResources().getValue(R.dimen.dance_degree, v, true);
        mRotateDegrees = v.getFloat();

        // Both offsets are in pixels and serve as the end and start Y deltas of the hide animation
        // below.
        mDownCharacterUntil = activity.getResources().getDimensionPixelSize(
                R.dimen.character_view_container_height);
        mUpCharacterUntil = activity.getResources().getDimensionPixelSize(
                R.dimen.character_view_container_gone_y_delta);
        mDownCharacterDuration = activity.getResources().getInteger(
                R.integer.character_down_and_show_duration);

        // Reloaded on each construction, so setDownUpListener has to be called on or after the
        // newest instance for the listener to reach the animation that startDownAnimation runs.
        createDownCharacterAnimation();

        // Slides from the gone offset down by the container height. The end listener then hides
        // the character, microphone and hand, and the balloon through its alpha.
        mDownAndHideCharacterAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, mUpCharacterUntil,
                TranslateAnimation.ABSOLUTE, mDownCharacterUntil);
        mDownAndHideCharacterAnimation.setDuration(mDownCharacterDuration);
        mDownAndHideCharacterAnimation
                .setAnimationListener(new AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mCharacterMicrophone.setVisibility(View.INVISIBLE);
                        mCharacterHand.setVisibility(View.INVISIBLE);
                        mCharacterHandBalloon.setAlpha(0.0f);
                        mCharacterView.setVisibility(View.INVISIBLE);
                    }
                });

        createUpCharacterAnimation();
        createUpCharacterAnimationScreenTransition();

        // Kept for DownUpListener, which plays the change sound through it.
        mSoundEffect = SoundEffect.getInstance(activity);
    }

    /**
     * The first call builds and starts a rotation of the balloon from 0 to mRotateDegrees and
     * back, each half lasting mShakeDuration. Later calls restart the same animator only after it
     * has stopped, so calls made during a shake have no effect.
     */
    private void animateHandShake() {
        if (mShakeAnimator == null) {
            mShakeAnimator = ObjectAnimator.ofFloat(mCharacterHandBalloon,
                    View.ROTATION, 0f, mRotateDegrees);

            mShakeAnimator.setStartDelay(0);
            mShakeAnimator.setDuration(mShakeDuration);
            mShakeAnimator.setRepeatCount(1);
            mShakeAnimator.setRepeatMode(ValueAnimator.REVERSE);
            mShakeAnimator.start();
        } else if (!mShakeAnimator.isRunning()) {
            mShakeAnimator.start();
        }
    }

    private static void createDownCharacterAnimation() {
        sDownCharacterAnimation = ResourceUtils.getAnimation(R.anim.down_character_show_animation);
    }

    private static void createUpCharacterAnimation() {
        sUpCharacterAnimation = ResourceUtils.getAnimation(R.anim.up_character_show_animation);
    }

    private static void createUpCharacterAnimationScreenTransition() {
        sUpCharacterAnimationScreenTransition = ResourceUtils.getAnimation(R.anim.screen_transition);
    }

    /**
     * One Animation object is started on the character, microphone and hand views together, so
     * they move in step; if the hand views are null, the character and microphone are already
     * animating when the method returns early.
     */
    private void executeCharacterUpAnimation(Animation animation) {
        if (mCharacterView == null || animation == null) {
            KidsLog.e("LogTalk", "Error starting character slide up animation. mCharacterView instance is null " +
                    "or animation instance is null.");
            return;
        }

        mCharacterView.setUpAnimation();
        mCharacterView.startAnimation(animation);
        mCharacterMicrophone.startAnimation(animation);

        if (mCharacterHand == null || mCharacterHandBalloon == null) {
            KidsLog.e("LogTalk", "Error starting character slide up animation. mCharacterHand or" +
                    "mCharacterHandBalloon instance is null.");
            return;
        }
        /* When the hand image is the balloon, the balloon image view is used instead of the hand. */
        if (mCharacterHandResVal == BALLOON_CHARACTER) {
            mCharacterHand.setAlpha(0.0f);
            mCharacterHandBalloon.setAlpha(1.0f);
            mCharacterHandBalloon.startAnimation(animation);
            return;
        }

        // Hides a balloon left over from an earlier balloon hand before the hand image for the
        // current index is restored.
        mCharacterHandBalloon.setAlpha(0.0f);
        updateCharacterHand();
        mCharacterHand.startAnimation(animation);
    }

    private void updateCharacterHand() {
        // An index with no drawable or margin entry leaves the hand view as it was instead of
        // failing.
        if (mCharacterHand == null || mCharacterHandResVal >= mCharacterHandRes.length
                || mCharacterHandResVal >= mCharacterHandMarginBottom.length) {
            return;
        }

        // This sets layout style
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The hand is centred at the bottom of its parent and raised by its own margin; for index
        // 2 that means ic_acting_recorder_hand_3 with hand_c_margin_bottom.
        param.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        param.setMargins(0, 0, 0, mCharacterHandMarginBottom[mCharacterHandResVal]);
        /* Makes the hand image visible. */
        mCharacterHand.setAlpha(1.0f);
        mCharacterHand.setLayoutParams(param);

        // This sets image resource
        mCharacterHand.setImageResource(mCharacterHandRes[mCharacterHandResVal]);
    }

    /**
     * Returns to hand index 0, hides the balloon, shows the default hand and resets the
     * character's head, without starting any animation.
     */
    public void reset() {
        mCharacterHandResVal = 0;
        mCharacterHandBalloon.setAlpha(0.0f);
        updateCharacterHand();
        mCharacterView.resetHead();
    }

    /**
     * The listener is attached to the shared down animation used by startDownAnimation, so it
     * fires on every character swap.
     */
    public void setDownUpListener(DownUpListener listener) {
        sDownCharacterAnimation.setAnimationListener(listener);
    }

    public void startCharacterDownAnimation() {
        if (mCharacterView == null) {
            KidsLog.e("LogTalk", "Error starting character slide down animation. mCharacterView instance is null.");
            return;
        }

        // The same hide animation runs on the character, the microphone and one hand view; its end
        // listener hides all of them, whichever hand view was animated.
        mCharacterView.startAnimation(mDownAndHideCharacterAnimation);
        mCharacterMicrophone.startAnimation(mDownAndHideCharacterAnimation);

        if (mCharacterHandResVal == BALLOON_CHARACTER) {
            if (mCharacterHandBalloon == null) {
                KidsLog.e("LogTalk", "Error starting character slide down animation. mCharacterHandBalloon instance is null.");
            } else {
                mCharacterHandBalloon.startAnimation(mDownAndHideCharacterAnimation);
            }
        } else {
            if (mCharacterHand == null) {
                KidsLog.e("LogTalk", "Error starting character slide down animation. mCharacterHand instance is null.");
            } else {
                mCharacterHand.startAnimation(mDownAndHideCharacterAnimation);
            }
        }
        /* Resets to the default hand image. */
        mCharacterHandResVal = 0;
    }

    public void startCharacterUpAnimation() {
        executeCharacterUpAnimation(sUpCharacterAnimation);
    }

    public void startCharacterUpAnimationScreenTransition() {
        executeCharacterUpAnimation(sUpCharacterAnimationScreenTransition);
    }

    /**
     * Passes the level to the character view and shakes the balloon; the shake runs even while the
     * balloon view is transparent.
     */
    public void startDanceAnimation(int rms) {
        mCharacterView.setRms(rms);
        animateHandShake();
    }

    /**
     * The old index, the hand now on screen, picks which view slides down. The new hand becomes
     * current only afterwards, so the up animation started from the listener shows it. For
     * example, going from hand 3 to hand 0 slides the balloon down and brings back
     * ic_acting_recorder_hand. The index is not range-checked here; updateCharacterHand ignores a
     * value that has no entry.
     */
    public void startDownAnimation(int hand) {
        mCharacterView.startAnimation(sDownCharacterAnimation);
        mCharacterMicrophone.startAnimation(sDownCharacterAnimation);
        mCharacterView.setDownAnimation(hand);
        /* The balloon image view is animated when the current hand is the balloon. */
        if (mCharacterHandResVal == BALLOON_CHARACTER) {
            mCharacterHandBalloon.startAnimation(sDownCharacterAnimation);
        } else {
            mCharacterHand.startAnimation(sDownCharacterAnimation);
        }
        mCharacterHandResVal = hand;
    }

    /**
     * Inner class, so each listener belongs to one CharacterAnimator and uses that instance's up
     * animation and sound effect.
     */
    public abstract class DownUpListener implements AnimationListener {

        @Override
        public void onAnimationEnd(Animation animation) {
            // Audio stops before the character comes back up and restarts only after the player
            // preset has been updated.
            onCharacterViewStopAudio();
            startCharacterUpAnimation();
            onCharacterViewUpdatePlayerPreset();
            onCharacterViewStartAudio();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // Unused
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // The change sound plays as the character starts to slide down.
            mSoundEffect.playSound(mSoundEffect.getEffectChangeSoundId());
        }

        public abstract void onCharacterViewStartAudio();

        public abstract void onCharacterViewStopAudio();

        public abstract void onCharacterViewUpdatePlayerPreset();

    }

}
