/*
 * Hosts a fixed set of character heads, each pinned to the top of one RelativeLayout, and shows
 * the head at mIndex, whose preset is exposed as the current voice preset. Switching heads has two
 * phases. setDownAnimation stops the current head's background animations and records the target;
 * setUpAnimation then swaps visibility, zeroes the RMS level and starts the new head's animations.
 * RMS updates and resets always go to the head at mIndex.
 */
package com.sec.kidsplat.kidstalk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.sec.kidsplat.kidstalk.characters.BalloonCharacterView;
import com.sec.kidsplat.kidstalk.characters.BearCharacterView;
import com.sec.kidsplat.kidstalk.characters.BirdCharacterView;
import com.sec.kidsplat.kidstalk.characters.RobotCharacterView;
import com.sec.kidsplat.kidstalk.characters.SkullAbstractView;
import com.sec.kidsplat.kidstalk.characters.SlothCharacterView;
import com.sec.kidsplat.sfx.VoiceModulation.Preset;

import java.util.ArrayList;
import java.util.List;

public class CharacterView extends RelativeLayout {
    /**
     * Insertion order in init fixes each head's index; index 0 is the head shown after
     * construction and after resetHead.
     */
    private final List<SkullAbstractView> mCharacters = new ArrayList<>();
    private Preset mPreset;

    private int mIndex = 0;
    /**
     * Target chosen by setDownAnimation. It only takes effect when setUpAnimation copies it into
     * mIndex, and resetHead clears it to 0.
     */
    private int mNextIndex = 0;

    public CharacterView(Context context) {
        this(context, null);
    }

    public CharacterView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.CharacterViewStyle);
    }

    public CharacterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.addCharacter(new BirdCharacterView(context));
        this.addCharacter(new SlothCharacterView(context));
        this.addCharacter(new RobotCharacterView(context));
        this.addCharacter(new BalloonCharacterView(context));
        this.addCharacter(new BearCharacterView(context));

        this.mCharacters.get(this.mIndex).setVisibility(android.view.View.VISIBLE);
        this.mPreset = this.mCharacters.get(this.mIndex).getPreset();
    }

	private void startBackgroundAnimations(int index) {
		// Indices at or beyond the list size are ignored instead of throwing.
		if (mCharacters != null && index < mCharacters.size())
		{
			SkullAbstractView view = mCharacters.get(index);
			if (view != null)
				view.startBackgroundAnimations();
		}
	}

	private void stopBackgroundAnimations(int index) {
		if (mCharacters != null && index < mCharacters.size()) {
			SkullAbstractView view = mCharacters.get(index);
			if (view != null)
				view.stopBackgroundAnimations();
		}
	}

    public void addCharacter(SkullAbstractView character)
    {
        // The head is added to this layout before its params are read, so it has RelativeLayout
        // params to cast and pin to the top. Each new head starts hidden, so only a selected head
        // shows.
        this.mCharacters.add(character);
        this.addView(character);
        RelativeLayout.LayoutParams lay = (RelativeLayout.LayoutParams) character.getLayoutParams();
        lay.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        character.setLayoutParams(lay);
        character.setVisibility(android.view.View.INVISIBLE);
    }

    public Preset getCurrentPreset()
    {
        return this.mPreset;
    }

    /**
     * Hides the current head, shows head 0 and drops any pending target. Background animations are
     * neither stopped nor started here.
     */
    public void resetHead()
    {
        this.mCharacters.get(this.mIndex).setVisibility(android.view.View.INVISIBLE);
        this.mIndex = 0;
        this.mNextIndex = 0;
        this.mCharacters.get(this.mIndex).setVisibility(android.view.View.VISIBLE);
        this.mPreset = this.mCharacters.get(this.mIndex).getPreset();
    }

    public void resetMaxRMS()
    {
        this.mCharacters.get(this.mIndex).resetMaxRMS();
    }

    public void setDownAnimation(int index)
    {
		stopBackgroundAnimations(mIndex);
		mNextIndex = index;
    }

    /**
     * Shows the head whose preset species equals the new preset's species and hides the rest. If
     * none matches, all heads are hidden and mIndex and mPreset keep their old values; if several
     * match, the last one wins. Every head gets initBackgroundAnimations whether it matched or
     * not.
     */
    public void setInitialPreset(Preset newPreset, KidsTalkActivity kidsTalkActivity) {
        for (int i = 0, size = this.mCharacters.size(); i < size; i++)
        {
            SkullAbstractView view = this.mCharacters.get(i);
            if (view.getPreset().getSpecies().equals(newPreset.getSpecies()))
            {
                view.setVisibility(android.view.View.VISIBLE);
                // The passed preset is stored rather than the head's own, so newPreset's other
                // settings are kept.
                this.mPreset = newPreset;
                mIndex = i;
            } else {
                view.setVisibility(android.view.View.INVISIBLE);
            }

            view.initBackgroundAnimations(kidsTalkActivity);
		}
    }

    public void setRms(int rms)
    {
        this.mCharacters.get(this.mIndex).setRMS(rms);
    }

    public void setUpAnimation()
    {
        this.mCharacters.get(this.mIndex).setVisibility(android.view.View.INVISIBLE);
        this.mIndex = this.mNextIndex;
        this.mCharacters.get(this.mIndex).setVisibility(android.view.View.VISIBLE);
        // Zeroes the new head's level so it starts from silence rather than from a level it held
        // earlier.
        this.setRms(0);
        this.mPreset = this.mCharacters.get(this.mIndex).getPreset();
		startBackgroundAnimations(mIndex);
    }
}
