package com.sec.kidsplat.sfx;

/**
 * Callbacks Player fires: started once the track plays, one frame per written buffer with its RMS,
 * paused, and finished.
 */
public abstract interface AudioSourceListener
{
  public abstract void onAudioFrameReceived(AudioSource source, int rms);

  public abstract void onAudioSourceFinished(AudioSource source);

  public abstract void onAudioSourcePaused(AudioSource source);

  public abstract void onAudioSourceStarted(AudioSource source);
}
