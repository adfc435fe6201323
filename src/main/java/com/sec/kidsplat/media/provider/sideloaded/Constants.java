/*
 * Holds shared string constants and one audio content URI for the sideloaded media code.
 */
package com.sec.kidsplat.media.provider.sideloaded;

import android.net.Uri;

public class Constants {
	public static String AUTHORITY = "com.sec.kidsplat.parentalcontrol.provider.v2";
	public static final String URI_PROTOCOL = "content://";
	
	//audio content
	public static Uri AUDIO_CONTENT_URI = Uri.parse(URI_PROTOCOL + AUTHORITY + "/audio");
	
	public static final String TAG = "SideloadedProvider";
	
	public static final String TABLE_UPDATED_SIDELOADED = "ACTION_TABLE_UPDATED_SIDELOADED";
}
