/*
 * Callbacks an AudioSource such as Player sends on start, pause, each frame and finish.
 */
package com.sec.kidsplat.sfx;

public interface AudioSourceListener
{
  void onAudioFrameReceived(AudioSource source, int rms);

  void onAudioSourceFinished(AudioSource source);

  void onAudioSourcePaused(AudioSource source);

  void onAudioSourceStarted(AudioSource source);
}
