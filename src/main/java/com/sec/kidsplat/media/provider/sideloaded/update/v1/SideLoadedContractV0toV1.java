package com.sec.kidsplat.media.provider.sideloaded.update.v1;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Column names and URIs of the old sideloaded provider, read by UpdateTask. The same column names
 * are used as keys when inserting into the new albums and media tables, so renaming one changes
 * both the read and the write side.
 */
public class SideLoadedContractV0toV1 {
	public static final String AUTHORITY = "com.sec.kidsplat.media.provider.sideloaded";
	public static final String URI_PROTOCOL = "content://";
	public static final String MEDIA_PATH = "media";
	/**
	 * These path segments have no leading slash; the URIs below add the "/" themselves.
	 */
	public static final String ALBUM_PATH = "album";
	public static final String VIDEO_PATH = "video";
	public static final String AUDIO_PATH = "audio";
	public static final String IMAGE_PATH = "image";
	public static final String KID_ID = "kid_id";
    public static final String MEDIATYPE_VIDEO = "video";
    public static final String MEDIATYPE_IMAGE = "image";
    
	public static final Uri SIDELOADED_CONTENT_URI = Uri.parse(URI_PROTOCOL + AUTHORITY);
	public static final Uri SIDELOADED_CONTENT_ALBUM_URI = Uri.parse(URI_PROTOCOL + AUTHORITY + "/" + ALBUM_PATH);
	public static final Uri SIDELOADED_CONTENT_MEDIA_URI = Uri.parse(URI_PROTOCOL + AUTHORITY + "/" + MEDIA_PATH);
	public static final Uri SIDELOADED_CONTENT_VIDEO_URI = Uri.parse(URI_PROTOCOL + AUTHORITY + "/" + VIDEO_PATH);
	public static final Uri SIDELOADED_CONTENT_IMAGE_URI = Uri.parse(URI_PROTOCOL + AUTHORITY + "/" + IMAGE_PATH);
	/**
	 * Used as parameter on a query to filter the album
	 */
	public static final String SIDELOADED_CONTENT_PARAM_ALBUM = "FILTER_ALBUM";
	/**
	 * To filter query to only return if a video was already opened
	 */
	public static final String SIDELOADED_CONTENT_PARAM_CHECK_ISOPENED = "FILTER_ISOPENED";
	
	//Data for the Intent
	public static final String ACTION_MEDIA_DELETED = "com.sec.kidsplat.mediaprovider.sideloaded.intent.action.MEDIA_DELETED";
	public static final String ACTION_MEDIA_DELETED_PERMISSION = "com.samsung.kidshome.mediaprovider.SIDELOADED_PERMISSION";
	public static final String ACTION_MEDIA_DELETED_PARAM_FILEPATH = "FILE_PATH";
	
	/**
	 * Columns shared by video and image rows. UpdateTask reads them by position, so its
	 * SIDE_LOADED_COLUMN_* indices must follow the projection built from these names.
	 */
	public static class SideLoadedColumnsContract implements BaseColumns {
		/**
         * The media id for this video
         */
		public static final String MEDIA_ID = "media_id";
		/**
		 * The album id for this video
		 * <P>Type: INTEGER</P>
		 */
		public static final String ALBUM_ID = "album_id";
		/**
		 * The file path for the video
		 * <P>Type: TEXT</P>
		 */
		public static final String FILEPATH = "File_Path";
		/**
		 * The medat type
		 * <P>Type: TEXT</P>
		 * EXPECTED VALUES:Types declared like constants "MEDIATYPE_VIDEO"
		 */
		public static final String TYPE = "Media_Type";
		/**
		 * The file creation date
		 * <P>Type: TEXT</P>
		 */
		public static final String DATE = "Creation_Date";
		/**
		 * The thumb for this video
		 * <P>Type: TEXT</P>
		 */
		public static final String THUMBNAIL = "thumbnail";
		
		/**
		 * Read with getInt during the migration.
		 */
		public static final String AVAILABLE = "available";
		
		/**
		 * The kid id related to this video
		 * <P>Type: INTEGER</P>
		 */
		public static final String KID_ID = "kid_id";
		
		 /**
         * If the media was already opened
         * <P>Type: INTEGER (bool)</P>
         */
        public static final String IS_OPEN = "isopen";
        /**
         * The starting point of video
         * <P>Type: INTEGER</P>
         */
        public static final String SEEK_TO = "seekto";
        
        /**
         * Read with getInt during the migration.
         */
        public static final String LAST_MODIFICATION = "last_modification";
	}
	
	/**
	 * The video and image contracts use the same strings for TITLE, DISPLAY_NAME and MIME_TYPE, so
	 * one media projection covers both types.
	 */
	public static class SideLoadedVideoColumnsContract extends SideLoadedColumnsContract {
		/**
         * The mime type for this video
         * <P>Type: TEXT</P>
         */
		public static final String MIME_TYPE = "mime_type";
		/**
         * The title for this video
         * <P>Type: TEXT</P>
         */
		public static final String TITLE = "title";
		/**
		 * The filename for this video
		 * <P>Type: TEXT</P>
		 */
		public static final String DISPLAY_NAME = "_display_name";
		/**
		 * The album for this video
		 * <P>Type: TEXT</P>
		 */
		public static final String ALBUM = "album";
		/**
		 * The artist for this video
		 * <P>Type: TEXT</P>
		 */
		public static final String ARTIST = "artist";
		/**
		 * The video's duration
		 * <P>Type: INTEGER</P>
		 */
		public static final String DURATION = "duration";
	}
	
	public static class SideLoadedImageColumnsContract extends SideLoadedColumnsContract {
		/**
		 * The title for this image
		 * <P>Type: TEXT</P>
		 */
		public static final String TITLE = "title";
		/**
		 * The filename for this image
		 * <P>Type: TEXT</P>
		 */
		public static final String DISPLAY_NAME = "_display_name";
		/**
		 * The mime type for this image
		 * <P>Type: TEXT</P>
		 */
		public static final String MIME_TYPE = "mime_type";
	}
	
	/**
	 * PATH uses the same "File_Path" column name as FILEPATH on media rows.
	 */
	public static class AlbumColumnsContract implements BaseColumns {
		/**
		 * The id of the related kid
		 * <P>Type: INTEGER</P>
		 */
		public static final String KID_ID = "kid_id";
		/**
		 * The path to this album
		 * <P>Type: TEXT</P>
		 */
		public static final String PATH = "File_Path";
		/**
		 * The label of this album
		 * <P>Type: TEXT</P>
		 */
		public static final String LABEL = "label";
		/**
		 * The id of the file used as thumb for this album
		 */
		public static final String MEDIA_ID = "media_id";
	}
}
