/*
 * Defines the column names, authority and content URIs that the sideloaded media provider shares
 * with its callers. The URIs are built once, when the class loads, by joining the scheme,
 * authority and path constants.
 */
package com.sec.kidsplat.media.provider.sideloaded.contract.internal;

import android.net.Uri;
import android.provider.BaseColumns;

public class InternalContract {

    /**
     * These column names sit on top of BaseColumns; ID repeats the BaseColumns _id value, and TYPE
     * matches the Media_Type column of the media table.
     */
    public static class SideLoadedExtraColumnsContract implements BaseColumns {
        public static final String ID   = "_id";
        public static final String TYPE = "Media_Type";
        public static final String ISOPEN = "isopen";
        public static final String SEEKTO = "seekto";
        public static final String AVAILABLE = "available";
        public static final String MEDIA_ID = "media_id";
    }
    public static final String KID_ID = "kid_id";
    private static final String URI_PROTOCOL = "content://";
    public static final String AUTHORITY = "com.sec.kidsplat.media.provider.sideloaded.v3";
    public static final String GIFT_BOX_PATH = "/giftbox";
    public static final String EXTRA_PATH = "/extra";
    public static final String VIDEO_PATH = "video";
    public static final String MEDIA_PATH = "media";
    public static final String MEDIATYPE_IMAGE = "image";
    public static final String MEDIATYPE_VIDEO = "video";

    public static final Uri SIDELOADED_CONTENT_URI = Uri.parse(URI_PROTOCOL+AUTHORITY);
    public static final Uri SIDELOADED_CONTENT_GIFT_BOX_URI = Uri.parse(URI_PROTOCOL+AUTHORITY + "/" +MEDIA_PATH+GIFT_BOX_PATH);
    /**
     * The same joining gives the path /video/extra.
     */
    public static final Uri SIDELOADED_CONTENT_VIDEO_EXTRA_URI =Uri.parse(URI_PROTOCOL+AUTHORITY+"/" + VIDEO_PATH+EXTRA_PATH) ;

}
