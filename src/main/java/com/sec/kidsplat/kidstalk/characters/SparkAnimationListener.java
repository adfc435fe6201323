package com.sec.kidsplat.kidstalk.characters;

import android.view.animation.Animation;

    /**
    * This class implements the logic of an {@link Animation.AnimationListener} to switch 
    * between the two spark animations of the robot character.
    */
   class SparkAnimationListener implements Animation.AnimationListener
   {
      /**
       * Reference to the robot view.
       * This reference is used to access directly the robot view fields.
       */
      final RobotCharacterView robotView; 
      
      SparkAnimationListener(RobotCharacterView view)
      {
         super();
         robotView = view;
      }
      @Override
      public void onAnimationEnd(Animation animation)
      {
         if(animation != null)
         {
            // The ended animation is compared by reference. After the first comes the second, and
            // after any other the first, so the two alternate for as long as each one ends.
            if( animation.equals(robotView.mSparkFirstAnim))
               robotView.startSparkSecondAnim();
            else
               robotView.startSparkFirstAnim();
         }
      }
      @Override
      public void onAnimationRepeat(Animation animation)
      {}
      @Override
      public void onAnimationStart(Animation animation)
      {}
   }
