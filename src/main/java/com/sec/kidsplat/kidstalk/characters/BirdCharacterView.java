/*
 * Builds a bird character from a body, a mouth and an eye image placed in the inherited body
 * container, and animates them whenever doAnimate is called. createView runs from every
 * constructor. It loads sizes, pivots, scales and durations from resources first and adds the
 * parts after that, because each part's margin is copied into its layout params. Each doAnimate
 * call starts the body bob, the body shake, the mouth scale and the eye sequence, but each one
 * only if its previous run is over, so frequent calls never restart a part mid-cycle. The eye
 * sequence has two phases: BirdEyesAnimationListener starts the second phase and writes the
 * package-private eye fields. initBackgroundAnimations fills the inherited view and animation
 * lists with the bird scene.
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

/**
 * mBodyContainer, the margin fields and the two background lists are not declared here, so they
 * come from SkullAbstractView; createView and initBackgroundAnimations fill them in.
 */
public class BirdCharacterView extends SkullAbstractView{

   /**
    * End angle in degrees of the shake; the rotation runs from 0 to this value and back again.
    */
   private float mRotateDegrees;
   /**
    * Used as an absolute Y target for the bob, not as an offset; View.Y is the container's
    * position inside its parent.
    */
   private float mTranslateDistance;

   /**
    * Fractions of the mouth's own size, used both by the mouth ScaleAnimation and for the mouth
    * view pivot set in onMeasure.
    */
   private float mMouthPivotX;
   private float mMouthPivotY;
   /**
    * Because fromY is the open scale, each mouth run starts open, closes, and then reopens on the
    * reverse repeat.
    */
   private float mMouthYOpenScale;
   private float mMouthYCloseScale;

   /**
    * Fractions of the body container's measured size, turned into pixel pivots in onMeasure.
    */
   private float mBodyPivotX;
   private float mBodyPivotY;

   /**
    * Length of one leg of the shake; with one reversing repeat, a full shake takes twice this.
    */
   private int mShakeDuration;
   private ObjectAnimator mShakeAnimator;
   /**
    * Length of one leg of the bob, so a full up-and-down takes twice this.
    */
   private int mUpDownDuration;
   private ObjectAnimator mUpDownAnimator;
   private int mMouthBirdDuration;
   /**
    * Package-private, like mEyes and mEyesAnimationClose, because BirdEyesAnimationListener reads
    * it as the length of the second eye phase.
    */
   int mEyesAnimationDuration;
   /**
    * Used as the duration of the first eye phase, so it sets how long after animateEyes the second
    * phase begins.
    */
   private int mEyesAnimationStartOffset;
   
   private ImageView body;
   private ImageView mMouth;
   ImageView mEyes;
   
   /**
    * Created on first use and reused; hasEnded on this same object decides whether a new run may
    * start.
    */
   private Animation mMouthOpenAnimation;
   private Animation mEyesAnimation;
   /**
    * Assigned by BirdEyesAnimationListener each time the first phase ends, and null until that has
    * happened once.
    */
   Animation mEyesAnimationClose;


   public BirdCharacterView(Context context)
   {
      super(context);
      // Every constructor ends here, so mMouth and the other parts exist before the first measure
      // pass, where onMeasure dereferences them.
      this.createView(context);
   }

   public BirdCharacterView(Context context, AttributeSet attrs)
   {
      super(context, attrs);
      this.createView(context);
   }

   public BirdCharacterView(Context context, AttributeSet attrs, int defStyle)
   {
      super(context, attrs, defStyle);
      this.createView(context);
   }

   /**
    * Adds main body to the container.
    * 
    * @param ctx The application context.
    * @param container The main container of the character's components.
    */
   private void addBody(final Context ctx, final ViewGroup container)
   {
      body = new ImageView(ctx);
      body.setImageResource(R.drawable.bird_chicken);
      RelativeLayout.LayoutParams bodyParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      bodyParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
      bodyParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
      // mBodyMarginBottom must already be loaded; createView reads it before calling this method.
      bodyParams.setMargins(0, 0, 0, mBodyMarginBottom);
      container.addView(body, bodyParams);
   }

  
   /**
    * Adds the mouth to the bird character.
    * 
    * @param ctx The application context.
    * @param container The main character's container.
    */
   private void addMouth(final Context ctx, final ViewGroup container)
   {
      mMouth = new ImageView(ctx);
      mMouth.setImageResource(R.drawable.bird_mouth);
      RelativeLayout.LayoutParams mouthParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      mouthParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      mouthParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      mouthParams.setMargins(0, 0, 0, mMouthBottomMargin);
      container.addView(mMouth, mouthParams);
   }

   /**
    * Rotates the character's body back and forth once.
    */
   private void animateBodyShake()
   {
      // Built lazily on the first call and then kept, so later calls replay the same animator.
      if(mShakeAnimator == null)
      {
         mShakeAnimator = ObjectAnimator.ofFloat(mBodyContainer, View.ROTATION, 0f, mRotateDegrees);
         mShakeAnimator.setStartDelay(0l);
         mShakeAnimator.setDuration(mShakeDuration);
         // One reversing repeat plays 0 to mRotateDegrees and then back to 0, leaving the body
         // upright; for example, a 200 ms duration gives a 400 ms shake.
         mShakeAnimator.setRepeatCount(1);
         mShakeAnimator.setRepeatMode(ValueAnimator.REVERSE);
         mShakeAnimator.start();
      }
      else
      {
         // A shake already under way is left alone, so repeated doAnimate calls don't restart it
         // midway.
         if(!mShakeAnimator.isRunning())
         {
            mShakeAnimator.start();
         }
      }
   }

   /**
    * This method animates the character's body up then down.
    */
   private void animateBodyUpDown()
   {
      if(mUpDownAnimator == null)
      {
         // With a single value, the animator takes its start value from the container's current Y
         // and ends at mTranslateDistance, and the reverse repeat returns it. For example, from Y
         // 0 with a distance of 30, the body moves to 30 and back to 0.
         mUpDownAnimator = ObjectAnimator.ofFloat(mBodyContainer, View.Y, mTranslateDistance);
         mUpDownAnimator.setStartDelay(0l);
         mUpDownAnimator.setDuration(mUpDownDuration);
         mUpDownAnimator.setRepeatCount(1);
         mUpDownAnimator.setRepeatMode(ValueAnimator.REVERSE);
         mUpDownAnimator.start();
      }
      else
      {
         if(!mUpDownAnimator.isRunning())
         {
            mUpDownAnimator.start();
         }
      }
   }

 
  
  
   /**
    * This method animates the bird's eyes.
    * Another {@link Animation} object is used 
    * to close the eyes once the first animation is done.
    */
   private void animateEyes()
   {
      if(mEyesAnimation == null)
      {
         // The first phase holds the eyes fully transparent (alpha 0 to 0) for
         // mEyesAnimationStartOffset milliseconds; when it ends, the listener starts the second
         // phase on mEyes.
         mEyesAnimation = new AlphaAnimation(0f, 0f);
         mEyesAnimation.setDuration(mEyesAnimationStartOffset);
         mEyesAnimation.setAnimationListener(new BirdEyesAnimationListener(this));
         mEyes.startAnimation(mEyesAnimation);
      }
      else if(mEyesAnimation.hasEnded() && mEyesAnimationClose.hasEnded())
      {
         mEyes.startAnimation(mEyesAnimation);
      }
   }

   public void addEyes(Context context, ViewGroup container)
   {
      // The eye image is set as the background rather than as the image source.
      mEyes = new ImageView(context);
      mEyes.setBackgroundResource(R.drawable.bird_eye);
      mEyes.setVisibility(View.INVISIBLE);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      params.addRule(RelativeLayout.CENTER_HORIZONTAL);
      params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
      params.setMargins(0, 0, 0, mEyesBottomMargin);
      container.addView(mEyes,params);
   }

  
   protected void animateMouth()
   {
      // Built on the first call and reused afterwards.
      if(mMouthOpenAnimation == null)
      {
         // Scales Y only, from the open scale to the close scale, and back again on the reverse
         // repeat, about the mouth pivots as fractions of the mouth size. Once the animation ends,
         // the mouth is drawn at its normal size.
         mMouthOpenAnimation = new ScaleAnimation(1.0f,1.0f,mMouthYOpenScale, mMouthYCloseScale,
               Animation.RELATIVE_TO_SELF, mMouthPivotX, Animation.RELATIVE_TO_SELF, mMouthPivotY);
         mMouthOpenAnimation.setDuration(mMouthBirdDuration);
         mMouthOpenAnimation.setRepeatCount(1);
         mMouthOpenAnimation.setRepeatMode(ValueAnimator.REVERSE);
         mMouth.startAnimation(mMouthOpenAnimation);
      }
      else
      {
         // A run still in progress is not interrupted; the next call after it ends starts it
         // again.
         if(mMouthOpenAnimation.hasEnded())
         {
            mMouth.startAnimation(mMouthOpenAnimation);
         }
      }
   }
   
   /**
    * Configure the view. 
    * This will add the character's parts 
    * and will initialize the values of all animations too.
    */
   protected void createView(Context context)
   {
      // The parent setup runs first because mBodyContainer, used below, is not created in this
      // class.
      super.createView(context);
    
     
      // Every resource value is loaded before the add calls, since the margins are copied into the
      // layout params as each part is added.
      final Resources resources = this.getResources();
      mUpDownDuration = resources.getInteger(R.integer.bird_updown_duration);
      mShakeDuration = resources.getInteger(R.integer.bird_shake_duration);
      mMouthBirdDuration = resources.getInteger(R.integer.mouth_bird_duration);
      // getDimensionPixelSize converts the dimension to a whole number of pixels for the current
      // display density.
      mTranslateDistance = resources.getDimensionPixelSize(R.dimen.bird_body_translate_y_distance);
      // One TypedValue is reused for every float read; each getValue overwrites it, so each
      // getFloat must directly follow its own getValue.
      TypedValue outValue = new TypedValue();
      resources.getValue(R.dimen.bird_body_pivot_x, outValue, true);
      mBodyPivotX = outValue.getFloat();
      resources.getValue(R.dimen.bird_body_pivot_y, outValue, true);
      mBodyPivotY = outValue.getFloat();
      resources.getValue(R.dimen.bird_shake_degrees_delta, outValue, true);
      mRotateDegrees = outValue.getFloat();
      mMouthBottomMargin = resources.getDimensionPixelSize(R.dimen.character_mouth_margin_bottom);
      mBodyMarginBottom = resources.getDimensionPixelSize(R.dimen.character_body_margin_bottom);
      resources.getValue(R.dimen.mouth_bird_pivot_x, outValue, true);
      mMouthPivotX = outValue.getFloat();
      resources.getValue(R.dimen.mouth_bird_pivot_y, outValue, true);
      mMouthPivotY = outValue.getFloat();
      resources.getValue(R.dimen.mouth_bird_open_scale_y, outValue, true);
      mMouthYOpenScale = outValue.getFloat();
      resources.getValue(R.dimen.mouth_bird_close_scale_y, outValue, true);
      mMouthYCloseScale = outValue.getFloat();
      resources.getValue(R.dimen.mouth_bird_max_factor, outValue, true);
      mEyesBottomMargin = resources.getDimensionPixelSize(R.dimen.character_eyes_margin_bottom);
      mEyesAnimationDuration = resources.getInteger(R.integer.bird_eyes_close_duration);
      mEyesAnimationStartOffset = resources.getInteger(R.integer.bird_eyes_start_offset);
      // Parts are added in this order so the mouth draws over the body and the eyes over both; the
      // filled container is then added to this view.
      addBody(context, mBodyContainer);
      addMouth(context, mBodyContainer);
      addEyes(context, mBodyContainer);
      addView(mBodyContainer);
   }

   /**
    * Each helper guards its own animation, so this method can be called repeatedly; only the parts
    * that are idle start again.
    */
   @Override
   protected void doAnimate()
   {
      this.animateBodyUpDown();
      this.animateBodyShake();
      this.animateMouth();
      this.animateEyes();
   }

   /**
    * The bird keeps the NORMAL voice preset.
    */
   @Override
   public Preset getPreset()
   {
      return Preset.NORMAL;
   }

   @Override
   public void initBackgroundAnimations(KidsTalkActivity activity)
   {
      // A null activity leaves both inherited lists untouched.
      if(activity != null)
      {
        
         View guitar = activity.findViewById(R.id.img_guitar_bird);
         RelativeLayout leftCloud = (RelativeLayout) activity.findViewById(
               R.id.background_bird_left_cloud);
         View guitarB1 = activity.findViewById(R.id.img_guitar_bird_b1);
         ImageView cymbal = (ImageView) activity.findViewById(R.id.img_bird_cymbal_01);
         ImageView drumStick = (ImageView) activity.findViewById(R.id.img_bird_drum_stick);
         ImageView drum = (ImageView) activity.findViewById(R.id.img_bird_drum_01);
         ImageView cage = (ImageView) activity.findViewById(R.id.img_bird_cage);
         // Only the infinite animation is null-checked, and only it receives
         // mInfiniteAnimationListener; the other animations run without a listener.
         Animation infiniteAnimation = ResourceUtils.getAnimation(R.anim.infinite_animation);
         Animation cloudLeftAnimation = ResourceUtils.getAnimation(R.anim.bird_cloud_left);
         Animation cloudCenterAnimation = ResourceUtils.getAnimation(R.anim.bird_cloud_center);
         Animation cloudRightAnimation = ResourceUtils.getAnimation(R.anim.bird_cloud_right);
         Animation treeLeftAnimations = ResourceUtils.getAnimation(R.anim.bird_tree_left);
         Animation treeRightAnimations = ResourceUtils.getAnimation(R.anim.bird_tree_right);
         Animation grassAnimation = ResourceUtils.getAnimation(R.anim.bird_grass);
         Animation backAnimation = ResourceUtils.getAnimation(R.anim.bird_background);
         if(infiniteAnimation != null)
         {
            infiniteAnimation.setAnimationListener(mInfiniteAnimationListener);
         }
         else
            KidsLog.w("LogTalk", "Unable to set Animation Listener. Invalid empty animation reference.");

         // Eight views and eight animations are appended; the lists are only added to here, so a
         // second call appends the same entries again.
         mArrayListViews.add(guitar);
         mArrayListViews.add(guitarB1);
         mArrayListViews.add(leftCloud);
         mArrayListViews.add(cage);
         mArrayListViews.add(drum);
         mArrayListViews.add(drumStick);
         mArrayListViews.add(cymbal);
         mArrayListViews.add(activity.findViewById(R.id.background_bird_sky));
         
         mArrayListAnimations.add(cloudLeftAnimation);
         mArrayListAnimations.add(cloudCenterAnimation);
         mArrayListAnimations.add(treeLeftAnimations);
         mArrayListAnimations.add(cloudRightAnimation);
         mArrayListAnimations.add(treeRightAnimations);
         mArrayListAnimations.add(grassAnimation);
         mArrayListAnimations.add(backAnimation);
         mArrayListAnimations.add(infiniteAnimation);
      }
   }


   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
   {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // The measured sizes are known once super.onMeasure returns, so even the first pass sets
      // real pivots; for example, width 300 with pivot 0.5 gives 150. The shake rotation turns
      // about the body pivot.
      mBodyContainer.setPivotX(mBodyContainer.getMeasuredWidth() * mBodyPivotX);
      mBodyContainer.setPivotY(mBodyContainer.getMeasuredHeight() * mBodyPivotY);
      // The mouth view pivot is set as well; the mouth ScaleAnimation computes its own pivot, so
      // these values affect property-based transforms of the mouth, not that animation.
      mMouth.setPivotX(mMouth.getMeasuredWidth() * mMouthPivotX);
      mMouth.setPivotY(mMouth.getMeasuredHeight() * mMouthPivotY);
   }
}
