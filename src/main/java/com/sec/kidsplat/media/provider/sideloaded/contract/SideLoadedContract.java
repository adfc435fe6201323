/*
 * Defines the names that the sideloaded media provider and its clients share: the authority, a
 * content URI for each path segment, two filter parameter names, the strings for a media-deleted
 * action, media type values, and the column names of each table. The nested column classes
 * implement BaseColumns, so each also offers _ID ("_id") and _COUNT. The audio, image and video
 * classes inherit every common column from SideLoadedColumnsContract and add their own.
 */
package com.sec.kidsplat.media.provider.sideloaded.contract;

import android.net.Uri;
import android.provider.BaseColumns;

public class SideLoadedContract {
	private static final String URI_PROTOCOL = "content://";

	public static final String AUTHORITY = "com.sec.kidsplat.media.provider.sideloaded.v3";
	public static final Uri SIDELOADED_CONTENT_URI = Uri.parse(URI_PROTOCOL + AUTHORITY);

	public static final String ALBUM_PATH = "album";
	public static final String MEDIA_PATH = "media";
	public static final String VIDEO_PATH = "video";
	public static final String AUDIO_PATH = "audio";
	public static final String IMAGE_PATH = "image";
	/**
	 * Same value as the KID_ID column name declared in the nested classes.
	 */
	public static final String KID_ID = "kid_id";

	public static final Uri SIDELOADED_CONTENT_ALBUM_URI = Uri.parse(URI_PROTOCOL
			+ AUTHORITY + "/" + ALBUM_PATH);
	public static final Uri SIDELOADED_CONTENT_MEDIA_URI = Uri.parse(URI_PROTOCOL
			+ AUTHORITY + "/" + MEDIA_PATH);
	public static final Uri SIDELOADED_CONTENT_VIDEO_URI = Uri.parse(
			URI_PROTOCOL + AUTHORITY + "/" + VIDEO_PATH);
	public static final Uri SIDELOADED_CONTENT_AUDIO_URI = Uri.parse(
			URI_PROTOCOL + AUTHORITY + "/" + AUDIO_PATH);
	public static final Uri SIDELOADED_CONTENT_IMAGE_URI = Uri.parse(
			URI_PROTOCOL + AUTHORITY + "/" + IMAGE_PATH);

	public static final String SIDELOADED_CONTENT_PARAM_ALBUM = "FILTER_ALBUM";
	public static final String SIDELOADED_CONTENT_PARAM_CHECK_ISOPENED = "FILTER_ISOPENED";
    
	public static final String ACTION_MEDIA_DELETED = "com.sec.kidsplat.mediaprovider.sideloaded.intent.action.MEDIA_DELETED";
	public static final String ACTION_MEDIA_DELETED_PERMISSION = "com.samsung.kidshome.mediaprovider.SIDELOADED_PERMISSION";
	public static final String ACTION_MEDIA_DELETED_PARAM_FILEPATH = "FILE_PATH";

	/**
	 * These type values match VIDEO_PATH, AUDIO_PATH and IMAGE_PATH character for character.
	 */
	public static final String MEDIATYPE_VIDEO = "video";
	public static final String MEDIATYPE_AUDIO = "audio";
	public static final String MEDIATYPE_IMAGE = "image";
	
	public static class SideLoadedColumnsContract implements BaseColumns {
		public static final String TYPE = "Media_Type";
		public static final String MEDIA_ID = "media_id";
		public static final String ALBUM_ID = "album_id";
	
		/**
		 * Column names are used exactly as written, including mixed case such as "Creation_Date"
		 * and "File_Path".
		 */
		public static final String DATE = "Creation_Date";
	
		public static final String FILEPATH = "File_Path";
		public static final String THUMBNAIL = "thumbnail";
		public static final String KID_ID = "kid_id";
		public static final String SEEK_TO = "seekto";
		public static final String IS_OPEN = "isopen";
		public static final String LAST_MODIFICATION = "last_modification";
		public static final String AVAILABLE = "available";
	}
	/**
	 * Adds the audio-only columns; DISPLAY_NAME, TITLE and MIME_TYPE repeat the same strings used
	 * in the image and video classes.
	 */
	public static class SideLoadedAudioColumnsContract extends SideLoadedColumnsContract {
		public static final String DISPLAY_NAME = "_display_name";
		public static final String DURATION = "duration";
		public static final String TITLE = "title";
		public static final String ARTIST = "artist";
		public static final String MIME_TYPE = "mime_type";
		public static final String ALBUM = "album";
	}
	
	public static class SideLoadedImageColumnsContract extends SideLoadedColumnsContract {
		public static final String DISPLAY_NAME = "_display_name";
		public static final String TITLE = "title";
		public static final String MIME_TYPE = "mime_type";
	}
	
	public static class SideLoadedVideoColumnsContract extends SideLoadedColumnsContract {
		public static final String DISPLAY_NAME = "_display_name";
		public static final String DURATION = "duration";
		public static final String TITLE = "title";
		public static final String ARTIST = "artist";
		public static final String MIME_TYPE = "mime_type";
		public static final String ALBUM = "album";
	}
	
	/**
	 * Album table columns; PATH maps to "File_Path", the same name as
	 * SideLoadedColumnsContract.FILEPATH, and MEDIA_ID, KID_ID and THUMBNAIL also reuse the media
	 * columns' names.
	 */
	public static class AlbumColumnsContract implements BaseColumns {
		
		public static final String MEDIA_COUNT = "media_count";
		public static final String ONLY_MUSIC = "only_music";
		public static final String ONLY_VIDEO = "only_video";
		public static final String THUMBNAIL_MEDIA_PATH = "thumbnail_media_path";
		public static final String THUMBNAIL_MEDIA_TYPE = "thumbnail_media_type";		
		public static final String LABEL = "label";
		public static final String MEDIA_ID = "media_id";
		public static final String PATH = "File_Path";
		public static final String KID_ID = "kid_id";
		public static final String THUMBNAIL = "thumbnail";
	}
}
