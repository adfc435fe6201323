/*
 * Builds a robot character from a body image and a mouth image in the inherited body container and
 * animates them whenever doAnimate is called, as the bird does, except that the mouth scales on
 * both axes and there are no eyes. createView runs from every constructor. It loads durations,
 * pivots, scales and margins before adding the parts, because the margins are copied into the
 * layout params; several of these values come from the bird resource entries.
 * initBackgroundAnimations has to run before startBackgroundAnimations, since it finds the spark
 * view and loads the two spark animations. SparkAnimationListener then keeps those two animations
 * alternating, starting each one when the other ends. The robot also fills the inherited
 * background lists and uses the ROBOT voice preset.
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
 * This class implements a complex view 
 * for the robot character of {@link KidsTalkActivity}.
 * This view is made of the body and the mouth, which is scaled
 * while the character talks. It also runs the robot background
 * animations, including the spark animations.
 *    
 * @see KidsTalkActivity
 */
public class RobotCharacterView extends SkullAbstractView
{

   /**
    * End angle in degrees of the shake, read from the bird shake entry in createView.
    */
   private float mRotateDegrees;
   /**
    * Used as an absolute Y target for the bob, not as an offset from the container's current
    * position.
    */
   private float mTranslateDistance;

   /**
    * Fractions of the mouth's own size, shared by the mouth ScaleAnimation and by the mouth view
    * pivot set in onMeasure.
    */
   private float mMouthPivotX;
   private float mMouthPivotY;
   /**
    * X runs from the close scale to the open scale while Y runs from the open scale to the close
    * scale, so in each run the mouth widens as it flattens, then reverses.
    */
   private float mMouthYOpenScale;
   private float mMouthYCloseScale;
   private float mMouthXOpenScale;
   private float mMouthXCloseScale;

   /**
    * Fractions of the body container's measured size, turned into pixel pivots in onMeasure.
    */
   private float mBodyPivotX;
   private float mBodyPivotY;

   /**
    * Kept in this class, unlike the inherited mBodyMarginBottom, and loaded from the robot margin
    * entry before addMouth uses it.
    */
   private int mouthBottomMargin;
   /**
    * Length of one shake leg; one reversing repeat makes the full shake twice as long.
    */
   private int mShakeDuration;
   private ObjectAnimator mShakeAnimator;
   /**
    * Length of one bob leg; the full up-and-down takes twice this.
    */
   private int mUpDownDuration;
   private ObjectAnimator mUpDownAnimator;
   /**
    * Length of one mouth leg; the mouth returns to its start after twice this.
    */
   private int mMouthRobotDuration;
   /**
    * Found in initBackgroundAnimations and null until then; in that case both spark starters only
    * log an error.
    */
   private View mSparkView;
   
   /**
    * Animations alternated on the spark view.
    */
   Animation mSparkFirstAnim;
   /**
    * Only the first spark animation is package-private, because the listener compares only against
    * that one.
    */
   private Animation mSparkSecondAnim;
   
   /**
    * One listener instance serves both spark animations and tells them apart by comparing with
    * mSparkFirstAnim.
    */
   private final Animation.AnimationListener sparkAnimListener = new SparkAnimationListener(this);
   
   private ImageView body, mMouth;
  
   /**
    * Created on first use and reused; hasEnded on it decides whether the mouth may start again.
    */
   private Animation mMouthOpenAnimation;



   public RobotCharacterView(Context context)
   {
      super(context);
      // Every constructor ends in createView, so mMouth exists before onMeasure dereferences it.
      this.createView(context);
   }

   public RobotCharacterView(Context context, AttributeSet attrs)
   {
      super(context, attrs);
      this.createView(context);
   }

   public RobotCharacterView(Context context, AttributeSet attrs, int defStyle)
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
      body.setImageResource(R.drawable.robot_body);
      RelativeLayout.LayoutParams bodyParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      bodyParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
      bodyParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
      // mBodyMarginBottom must already be loaded; createView reads it before calling this method.
      bodyParams.setMargins(0, 0, 0, mBodyMarginBottom);
      container.addView(body, bodyParams);
   }
  
   /**
    * Adds the mouth to the robot character.
    * 
    * @param ctx The application context.
    * @param container The main character's container.
    */
   private void addMouth(final Context ctx, final ViewGroup container)
   {
      mMouth = new ImageView(ctx);
      mMouth.setImageResource(R.drawable.robot_mouth);
      RelativeLayout.LayoutParams mouthParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      mouthParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      mouthParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
      // mouthBottomMargin must be loaded first; createView sets it before calling addMouth.
      mouthParams.setMargins(0, 0, 0, mouthBottomMargin);
      container.addView(mMouth, mouthParams);
   }

   /**
    * Rotates the character's body back and forth once.
    */
   private void animateBodyShake()
   {
      // Built lazily on the first call and then replayed on later calls.
      if(mShakeAnimator == null)
      {
         mShakeAnimator = ObjectAnimator.ofFloat(mBodyContainer, View.ROTATION, 0f, mRotateDegrees);
         mShakeAnimator.setStartDelay(0l);
         mShakeAnimator.setDuration(mShakeDuration);
         // One reversing repeat plays 0 to mRotateDegrees and back to 0, leaving the body upright
         // at the end.
         mShakeAnimator.setRepeatCount(1);
         mShakeAnimator.setRepeatMode(ValueAnimator.REVERSE);
         mShakeAnimator.start();
      }
      else
      {
         // A shake already under way is not restarted by repeated doAnimate calls.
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
         // The single target value makes the animator start from the container's current Y; the
         // reverse repeat brings it back there.
         mUpDownAnimator = ObjectAnimator.ofFloat(mBodyContainer, View.Y, mTranslateDistance);
         mUpDownAnimator.setStartDelay(0l);
         mUpDownAnimator.setDuration(mUpDownDuration);
         mUpDownAnimator.setRepeatCount(1);
         mUpDownAnimator.setRepeatMode(ValueAnimator.REVERSE);
         mUpDownAnimator.start();
      }
      else
      {
         // A bob already under way is not restarted.
         if(!mUpDownAnimator.isRunning())
         {
            mUpDownAnimator.start();
         }
      }
   }


   /**
    * Shows the spark view and starts the first spark animation.
    * When it ends, {@link SparkAnimationListener} starts the second one.
    * 
    * @see SparkAnimationListener
    */
   final void startSparkFirstAnim()
   {
      // Both references come from initBackgroundAnimations; before that call, or if either is
      // missing, the loop never starts and only an error is logged.
      if(mSparkView != null && mSparkFirstAnim != null)
      {
         // Sets the spark view visible on every start, whatever visibility it had before.
         mSparkView.setVisibility(View.VISIBLE);
         mSparkView.startAnimation(mSparkFirstAnim);
      }
      else
         KidsLog.e("LogTalk", "Error starting the first spark animation.");
   }
   
   /**
    * The second spark animation. When it ends, {@link SparkAnimationListener} 
    * calls {@link #startSparkFirstAnim()} so both keep running in a loop.
    */
   final void startSparkSecondAnim()
   {
      // Needs the same two references as the first starter; a missing one breaks the loop with a
      // logged error.
      if(mSparkView != null && mSparkSecondAnim != null)
      {
         mSparkView.setVisibility(View.VISIBLE);
         mSparkView.startAnimation(mSparkSecondAnim);
      }
      else
         KidsLog.e("LogTalk", "Error starting the second spark animation.");
   }
   
  
   @Override
   protected void animateMouth()
   {
      // For example, with X close 1.0, X open 1.2, Y open 1.0 and Y close 0.8, one run goes from
      // 1.0 by 1.0 to 1.2 by 0.8 and back over two durations, about pivots given as fractions of
      // the mouth size.
      if(mMouthOpenAnimation == null)
      {
         mMouthOpenAnimation = new ScaleAnimation(mMouthXCloseScale, mMouthXOpenScale,mMouthYOpenScale, 
               mMouthYCloseScale, Animation.RELATIVE_TO_SELF, mMouthPivotX, Animation.RELATIVE_TO_SELF, mMouthPivotY);
         mMouthOpenAnimation.setDuration(mMouthRobotDuration);
         mMouthOpenAnimation.setRepeatCount(1);
         mMouthOpenAnimation.setRepeatMode(ValueAnimator.REVERSE);
         mMouth.startAnimation(mMouthOpenAnimation);
      }
      else
      {
         // A run in progress is not interrupted; the next call after it ends starts it again.
         if(mMouthOpenAnimation.hasEnded())
         {
            mMouth.startAnimation(mMouthOpenAnimation);
         }
      }
   }

   /**
    * This method configures all the view composition.
    * This will add all the parts of the character and also will 
    * set up all the animation parameters.
    * 
    * @param context The application context to access the resources.
    */
   protected void createView(Context context)
   {
      // The parent setup runs first because mBodyContainer, used below, is not created in this
      // class.
      super.createView(context);
      
      // Every value is loaded before the add calls, since the margins are copied into the layout
      // params as each part is added.
      final Resources resources = this.getResources();
      // The bob timing, the distance, the body pivots and the shake angle are read from the same
      // bird entries the bird character uses, so changing those entries changes both characters.
      mUpDownDuration = resources.getInteger(R.integer.bird_updown_duration);
      mShakeDuration = resources.getInteger(R.integer.bird_shake_duration);
      mMouthRobotDuration = resources.getInteger(R.integer.mouth_robot_duration);
      mTranslateDistance = resources.getDimensionPixelSize(R.dimen.bird_body_translate_y_distance);
      // One TypedValue is reused for every float read; each getFloat must directly follow its own
      // getValue, because the next getValue overwrites it.
      TypedValue outValue = new TypedValue();
      resources.getValue(R.dimen.bird_body_pivot_x, outValue, true);
      mBodyPivotX = outValue.getFloat();
      resources.getValue(R.dimen.bird_body_pivot_y, outValue, true);
      mBodyPivotY = outValue.getFloat();
      resources.getValue(R.dimen.bird_shake_degrees_delta, outValue, true);
      mRotateDegrees = outValue.getFloat();
      // The robot has its own margin entries for the mouth and the body.
      mouthBottomMargin = resources.getDimensionPixelSize(R.dimen.robot_mouth_margin_bottom);   
      mBodyMarginBottom = resources.getDimensionPixelSize(R.dimen.robot_body_margin_bottom);
      resources.getValue(R.dimen.mouth_robot_pivot_x, outValue, true);
      mMouthPivotX = outValue.getFloat();
      resources.getValue(R.dimen.mouth_robot_pivot_y, outValue, true);
      mMouthPivotY = outValue.getFloat();
      resources.getValue(R.dimen.mouth_robot_open_scale_x, outValue, true);
      mMouthXOpenScale = outValue.getFloat();
      resources.getValue(R.dimen.mouth_robot_close_scale_x, outValue, true);
      mMouthXCloseScale = outValue.getFloat();
      resources.getValue(R.dimen.mouth_robot_open_scale_y, outValue, true);
      mMouthYOpenScale = outValue.getFloat();
      resources.getValue(R.dimen.mouth_robot_close_scale_y, outValue, true);
      mMouthYCloseScale = outValue.getFloat();
      resources.getValue(R.dimen.still_scale, outValue, true);
      // Only the body and the mouth are added, with the mouth second so it draws over the body;
      // the container is then added to this view.
      addBody(context, mBodyContainer);
      addMouth(context, mBodyContainer);
      addView(mBodyContainer);
   }

   @Override
   protected void doAnimate()
   {
      // Unlike the bird, there is no eye step; each helper guards itself, so repeated calls only
      // start idle parts.
      this.animateBodyUpDown();
      this.animateBodyShake();
      this.animateMouth();
   }

   @Override
   public Preset getPreset()
   {
      // Selects the ROBOT voice preset for this character.
      return Preset.ROBOT;
   }

   @Override
   public void initBackgroundAnimations(KidsTalkActivity activity)
   {
      // With a null activity, nothing is added and mSparkView stays null, so the spark starters
      // only log errors.
      if(activity != null)
      {
         ImageView leftCloud = (ImageView) activity.findViewById(R.id.background_robot_left_cloud);
         RelativeLayout allCloudLayout = (RelativeLayout) activity.findViewById(R.id.background_all_cloud_layout);
         ImageView centerCloud = (ImageView) activity.findViewById(R.id.background_robot_center_cloud);
         ImageView cloudThree = (ImageView) activity.findViewById(R.id.background_cloud_three);
         ImageView cloudTwo = (ImageView) activity.findViewById(R.id.background_cloud_two);
         ImageView cloudFour = (ImageView) activity.findViewById(R.id.background_cloud_four);
         ImageView ground = (ImageView) activity.findViewById(R.id.background_robot_ground);
         View background =  activity.findViewById(R.id.background_robot_sky);
         // Eight views are appended here and eight animations below; a second call appends them
         // again.
         mArrayListViews.add(leftCloud);
         mArrayListViews.add(allCloudLayout);
         mArrayListViews.add(centerCloud);
         mArrayListViews.add(cloudThree);
         mArrayListViews.add(cloudTwo);
         mArrayListViews.add(cloudFour);
         mArrayListViews.add(ground);
         mArrayListViews.add(background);
         // The spark view is kept out of the inherited lists; its two animations are driven by the
         // listener loop instead.
         mSparkView = activity.findViewById(R.id.background_robot_spark);
         Animation cloudLeftAnimation = ResourceUtils.getAnimation(R.anim.robot_cloud_left);
         Animation cloudRightAnimation = ResourceUtils.getAnimation(R.anim.robot_cloud_right);
         Animation cloudRightTwoAnimation = ResourceUtils.getAnimation(R.anim.robot_cloud_two);
         Animation treeLeftAnimation = ResourceUtils.getAnimation(R.anim.robot_tree_left);
         Animation treeRightAnimation = ResourceUtils.getAnimation(R.anim.robot_tree_right);
         Animation grassAnimation = ResourceUtils.getAnimation(R.anim.robot_grass);
         Animation backgroundAnimation = ResourceUtils.getAnimation(R.anim.robot_background);
         Animation infiniteAnimation = ResourceUtils.getAnimation(R.anim.infinite_animation);
         // Only the infinite animation receives mInfiniteAnimationListener; the other background
         // animations run without a listener.
         infiniteAnimation.setAnimationListener(mInfiniteAnimationListener);
         mArrayListAnimations.add(cloudLeftAnimation);
         mArrayListAnimations.add(cloudRightAnimation);
         mArrayListAnimations.add(cloudRightTwoAnimation);
         mArrayListAnimations.add(treeLeftAnimation);
         mArrayListAnimations.add(treeRightAnimation);
         mArrayListAnimations.add(grassAnimation);
         mArrayListAnimations.add(backgroundAnimation);
         mArrayListAnimations.add(infiniteAnimation);
         // Both spark animations get the shared listener, which is what turns them into an endless
         // first-second alternation once the first one starts.
         mSparkFirstAnim = ResourceUtils.getAnimation(R.anim.spark_one);
         mSparkSecondAnim = ResourceUtils.getAnimation(R.anim.spark_two);
         
         mSparkFirstAnim.setAnimationListener(sparkAnimListener);
         mSparkSecondAnim.setAnimationListener(sparkAnimListener);
      }
      else
      {
         KidsLog.e("LogTalk", "Error initializing Robot character background animations.");
      }
   }

   
   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
   {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // The measured sizes are known once super.onMeasure returns, so even the first pass sets
      // real pivots. For example, width 300 with pivot 0.5 gives 150. The shake rotation turns
      // about the body pivot.
      mBodyContainer.setPivotX(mBodyContainer.getMeasuredWidth() * mBodyPivotX);
      mBodyContainer.setPivotY(mBodyContainer.getMeasuredHeight() * mBodyPivotY);
      // The mouth view pivot is set too; the mouth ScaleAnimation uses its own pivot, so these
      // values matter for property-based transforms of the mouth.
      mMouth.setPivotX(mMouth.getMeasuredWidth() * mMouthPivotX);
      mMouth.setPivotY(mMouth.getMeasuredHeight() * mMouthPivotY);
   }

   
   
   @Override
   public void startBackgroundAnimations()
   {
      // The spark loop is started here, before the parent's background start, because the spark
      // animations are not in the inherited animation list.
      startSparkFirstAnim();
      super.startBackgroundAnimations();
   }
   
}
