/*
 * Holds names shared with outside components: an extra key, a flag name, broadcast action strings,
 * and image and video column sets built on the common sideloaded columns.
 */
package com.sec.kidsplat.media.provider.sideloaded.contract;

public class SideLoadedExternalsContract {
	/**
	 * The value is "kids_id", unlike the "kid_id" used in SideLoadedContract.
	 */
	public static final String KID_ID = "kids_id";
	public static final String KEEP_UCC = "keep_user_created_contents";
	public static final String KIDS_RESET_ACTION = "com.sec.kidsplat.parentalcontrol.intent.action.KIDS_RESET";
	
	public static final String KIDS_HOME_MODE_CHANGE = "com.android.launcher.action.KIDS_HOME_MODE_CHANGE";
	public static final String PLATFORM_STARTED = "com.sec.kidsplat.intent.action.PLATFORM_STARTED";
	
	
	/**
	 * Inherits every SideLoadedColumnsContract column and repeats the strings of
	 * SideLoadedImageColumnsContract; the video class below does the same for
	 * SideLoadedVideoColumnsContract.
	 */
	public static class AndroidImageColumnsContract extends SideLoadedContract.SideLoadedColumnsContract {
		public static final String DISPLAY_NAME = "_display_name";
		public static final String TITLE = "title";
		public static final String MIME_TYPE = "mime_type";
	}
	
	public static class AndroidVideoColumnsContract extends SideLoadedContract.SideLoadedColumnsContract {
		public static final String DISPLAY_NAME = "_display_name";
		public static final String DURATION = "duration";
		public static final String TITLE = "title";
		public static final String ARTIST = "artist";
		public static final String MIME_TYPE = "mime_type";
		public static final String ALBUM = "album";
	}
}
