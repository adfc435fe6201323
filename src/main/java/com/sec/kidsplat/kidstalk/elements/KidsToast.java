/*
 * Shows short toasts from a string resource id or from text. It logs instead of showing anything
 * when the context is null or the message is null or empty. An InflateException raised while
 * showing is logged, not rethrown.
 */
package com.sec.kidsplat.kidstalk.elements;

import android.content.Context;
import android.view.InflateException;
import android.widget.Toast;

import com.sec.kidsplat.kidstalk.util.ResourceUtils;
import com.sec.kidsplat.sfx.util.logging.KidsLog;

public abstract class KidsToast {

	/**
	 * The id is resolved through ResourceUtils first, so a lookup that yields null or empty text
	 * is rejected by the same check.
	 */
	public static void showToast(Context context, int idMessage) {
		showToast(context, ResourceUtils.getString(idMessage));
	}

	public static void showToast(Context context, String message) {
		try {
			if (context == null || message == null || message.isEmpty()) {
				KidsLog.e("LogTalk", "Could not display toast message");
			} else {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		} catch (InflateException e) {
			KidsLog.e("LogTalk", "Unable to inflating layout to show Out of memory popup.", e);
		}
	}

}
