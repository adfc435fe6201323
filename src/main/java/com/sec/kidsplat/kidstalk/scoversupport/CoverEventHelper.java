/*
 * Bridges the cover SDK's state callbacks to a single app-level listener that receives an "open"
 * flag. The constructor initializes the cover SDK and creates the manager. register then attaches
 * one lazily built SDK listener, which stores the latest state and forwards the inverted switch
 * state through onCoverStateChange. unregister detaches that same listener object, and after
 * clearReferences drops every reference, register and unregister only log errors.
 */
package com.sec.kidsplat.kidstalk.scoversupport;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.cover.Scover;
import com.samsung.android.sdk.cover.ScoverManager;
import com.samsung.android.sdk.cover.ScoverState;
import com.sec.kidsplat.kidstalk.util.logging.KidsLog;

public class CoverEventHelper {
	private OnCoverStateChangedListener mOnCoverStateListener;
	private Scover mScover;
	/**
	 * Last state delivered by the SDK callback; it is null until the first callback and again
	 * after clearReferences.
	 */
	ScoverState mScoverState;
	private ScoverManager mCoverManager;
	private ScoverManager.StateListener mStateListener;

	/**
	 * A Listener interface for the cover state change.
	 */
	public interface OnCoverStateChangedListener {
		/**
		 * Listener upon cover state changes.
		 * 
		 * @param open
		 *            the inverse of the cover's switch state.
		 */
		void onCoverStateChanged(boolean open);
	}

	public CoverEventHelper(final Context context) {
		if (context != null) {
			mScover = new Scover();
			try {
				mScover.initialize(context);
				// Created only after initialize succeeds; if either SDK call throws, this stays
				// null and the helper only logs from then on.
				mCoverManager = new ScoverManager(context);
			} catch (IllegalArgumentException e) {
				KidsLog.e("LogTalk", "Unable to activate S-cover", e);
			} catch (SsdkUnsupportedException e) {
				KidsLog.e("LogTalk", "SDK does not support S-cover", e);
			}
		} else {
			KidsLog.d("LogTalk",
					"Error to initialize the CoverEventHelper. 'context' instance is null.");
		}
	}

	public void clearReferences() {
		mScoverState = null;
		mScover = null;
		mStateListener = null;
		mCoverManager = null;
		mOnCoverStateListener = null;
	}

	protected void onCoverStateChange(final boolean opened) {
		if (mOnCoverStateListener != null) {
			mOnCoverStateListener.onCoverStateChanged(opened);
		}
	}

	public void register() {
		if (mCoverManager != null) {
			// The listener is built once and reused, so unregister passes the exact instance that
			// was registered.
			if (mStateListener == null) {
				mStateListener = new ScoverManager.StateListener() {
					@Override
					public void onCoverStateChanged(final ScoverState coverState) {
						mScoverState = coverState;
						// Routing through onCoverStateChange lets a subclass override delivery;
						// nothing is sent while no app listener is set.
						onCoverStateChange(!mScoverState.getSwitchState());
					}
				};
			}
			mCoverManager.registerListener(mStateListener);
		} else {
			KidsLog.e("LogTalk",
					"Error to register the SCover listener. 'mCoverManager' instance is null.");
		}
	}

	public void setOnCoverStateListener(
			final OnCoverStateChangedListener listener) {
		mOnCoverStateListener = listener;
	}

	public void unregister() {
		if (mCoverManager != null) {
			if (mStateListener != null) {
				mCoverManager.unregisterListener(mStateListener);
			} else {
				KidsLog.e("LogTalk",
						"Error to unregister the mCoverManager.'mStateListener' instance is null.");
			}
		} else {
			KidsLog.e("LogTalk",
					"Error to unregister the 'mCoverManager', null object reference");
		}
	}

}
