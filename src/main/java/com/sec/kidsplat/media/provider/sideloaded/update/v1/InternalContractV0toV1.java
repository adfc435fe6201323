package com.sec.kidsplat.media.provider.sideloaded.update.v1;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Old-provider constants used during the V0 to V1 migration. AUTHORITY equals the one in
 * SideLoadedContractV0toV1, so URIs from both classes reach the same provider.
 */
public class InternalContractV0toV1 {
	public static final String KID_ID 			= "kid_id";
	public static final String AUTHORITY 		= "com.sec.kidsplat.media.provider.sideloaded";
	public static final String MEDIA_PATH		= "media";
	public static final String VIDEO_PATH 		= "video";
    /**
     * EXTRA_PATH and GIFT_BOX_PATH carry their own leading slash and are appended directly, so
     * VIDEO_PATH + EXTRA_PATH gives "video/extra".
     */
    public static final String EXTRA_PATH 		= "/extra";
    public static final String GIFT_BOX_PATH 	= "/giftbox";
    public static final String MEDIATYPE_VIDEO 	= "video";
    public static final String MEDIATYPE_IMAGE 	= "image";
    
	private static final String URI_PROTOCOL  	= "content://";
	public static final Uri SIDELOADED_CONTENT_URI = Uri.parse(URI_PROTOCOL + AUTHORITY);
	/**
	 * Used for the GiftBox content
	 */
	public static final Uri SIDELOADED_CONTENT_GIFT_BOX_URI = Uri.parse(URI_PROTOCOL + AUTHORITY + "/" + MEDIA_PATH+GIFT_BOX_PATH);
	/**
	 * Used to get the extra video information
	 */
	public static final Uri SIDELOADED_CONTENT_VIDEO_EXTRA_URI = Uri.parse(URI_PROTOCOL + AUTHORITY + "/" + VIDEO_PATH+EXTRA_PATH);
	
	public static class SideLoadedExtraColumnsContract implements BaseColumns {
        /**
         * The media id for this video
         */
        public static final String 	MEDIA_ID = "media_id";
        
        /**
         * The type of this video
         * <P>Type: TEXT</P>
         * EXPECTED VALUES: Types declared like constants "MEDIATYPE_VIDEO"
         */
        public static final String 	TYPE = "Media_Type";
        
        /**
         * The starting point of video
         * <P>Type: Integer</P>
         */
        public static final String 	SEEKTO = "seekto";
        
        /**
         * If the video was already opened
         */
        public static final String 	ISOPEN = "isopen";
        
        public static final String 	AVAILABLE = "available";
	}
}
