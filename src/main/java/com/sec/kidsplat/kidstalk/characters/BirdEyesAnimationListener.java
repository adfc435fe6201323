package com.sec.kidsplat.kidstalk.characters;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * This class implements a animation listener 
 * that is used to animate the bird character's eyes. 
 * When the first animation ends, an alpha animation is launched to close the eyes.
 */
    class BirdEyesAnimationListener implements Animation.AnimationListener
    {
       
       /**
        * Reference to the bird view whose eyes are animated.
        * Its package-private fields are accessed directly.
        */
       final BirdCharacterView birdView;

       /**
        * Creates a listener for the given bird view.
        * 
        * @param view The bird view whose eyes are animated.
        */
       BirdEyesAnimationListener(BirdCharacterView view)
       {
          super();
          this.birdView = view;
       }

       /**
        * Runs when the transparent delay phase ends. A new full-alpha AlphaAnimation is built each
        * time and stored on the view. animateEyes() checks hasEnded() on it before starting
        * another blink.
        */
       @Override
       public void onAnimationEnd(Animation anim)
       {

          birdView.mEyesAnimationClose = new AlphaAnimation(1f, 1f);
          birdView.mEyesAnimationClose.setDuration(birdView.mEyesAnimationDuration);
          birdView.mEyes.startAnimation(birdView.mEyesAnimationClose);
       }

       @Override
       public void onAnimationRepeat(Animation animation)
       {}

       @Override
       public void onAnimationStart(Animation animation)
       {}
    }
