/*
 * Names the content URIs and column strings for the parental control provider's tables, with one
 * nested contract class per table or URI path. Each contract except ContactsConstants pairs a
 * public CONTENT_URI with a package-private BASE_PATH and implements BaseColumns, which adds the
 * _id and _count column names. Each CONTENT_URI outside ContactsConstants is written as one full
 * literal under AUTHORITY rather than built from AUTHORITY and BASE_PATH, so those strings must be
 * edited together. The class holds only constants, so there is no shared state and no call order
 * to respect.
 */
package com.sec.kidsplat.parentalcontrol.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class ProviderContract {
    /**
     * No URI below is built from this field; each repeats the authority inside its own literal, so
     * changing it here alone leaves every CONTENT_URI of this provider on the old authority.
     */
    public static final String AUTHORITY = "com.sec.kidsplat.parentalcontrol.provider.v2";
    /**
     * In the pattern letters shared by SimpleDateFormat and DateTimeFormatter this is a four-digit
     * year, month and day joined by dashes, then a space and a 24-hour time with seconds, because
     * HH is hour of day 0-23 where hh would be 1-12.
     */
    public static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Permission names kept as plain strings; nothing in this class checks them, so any
     * enforcement happens wherever they are passed or declared.
     */
    public static final String PARENTAL_CONTROL_PROVIDER_USES_PERMISSION_READ = "com.sec.kidsplat.parentalcontrol.provider.READ";

    public static final String PARENTAL_CONTROL_PROVIDER_USES_PERMISSION_WRITE = "com.sec.kidsplat.parentalcontrol.provider.WRITE";

    /**
     * KID_ID here is the same "_id" string as BaseColumns._ID, so a child's id is this row's own
     * key, while the other contracts hold it in a separate kid_id column.
     */
    public static final class UserInfoContract implements BaseColumns {
        static final String BASE_PATH = "user_info";
        public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/user_info");
        public static final String KID_ID = "_id";
        public static final String NAME = "name";
        public static final String GENDER = "gender";
        public static final String BIRTHDATE = "birthdate";
        public static final String PHOTO = "photo";
        public static final String STORAGE_LOCATION = "storage_location";
        public static final String PROFILE_BG_COLOR = "profile_bg_color";

        /**
         * Device owner columns sit in the same table as the child's profile columns.
         */
        public static final String DEVICE_OWNER_BIRTHDAY = "device_owner_birthday";
        public static final String DEVICE_OWNER_NAME = "device_owner_name";

        public static final String USER_CREATION_TIME = "user_creation_time";

        /**
         * Play timer settings come in two pairs, the unsuffixed pair and the _weekend pair, each a
         * value column plus its own enable flag.
         */
        public static final String PLAY_TIMER = "playtimer";
        public static final String ENABLE_PLAY_TIMER = "enable_play_timer";

        public static final String PLAYTIMER_WEEKEND = "playtimer_weekend";
        public static final String ENABLE_PLAY_TIMER_WEEKEND = "enable_play_timer_weekend";

        public static final String BACK_BUTTON = "back_button";
        public static final String CONTENT_BUTTON = "content_button";
        public static final String PARALLAX_EFFECT = "parallax_effect";
        public static final String CHARACTER_BIRTHDAY = "character_birthday";
    }

    /**
     * Rows name an app by component name and title with page number, cell and position columns.
     * Column strings mix camelCase (pageNo, componentName) with snake_case (kid_id), so code
     * should use these constants instead of retyped names.
     */
    public static final class ApplicationWhiteListContract implements BaseColumns {
        static final String BASE_PATH = "application";
        public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/application");
        public static final String PAGE_NO = "pageNo";
        public static final String CELL = "cell";
        public static final String COMPONENT_NAME = "componentName";
        public static final String KID_ID = "kid_id";
        public static final String POSITION = "position";
        public static final String TITLE = "title";
    }

    /**
     * The contact id column is kids_contact_id, while ContactsConstants uses kids_id and
     * contact_id, so a projection built from one contract does not match the other's column names.
     */
    public static class ContactsWhitelistContract implements BaseColumns {
        static final String BASE_PATH = "contacts_whitelist";
        public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/contacts_whitelist");
        public static final String BG_COLOR = "bg_color";
        public static final String KIDS_CONTACT_ID = "kids_contact_id";
        public static final String CELL = "cell";
        public static final String KID_ID = "kid_id";
    }

    public static final class EventContract implements BaseColumns {
        static final String BASE_PATH = "events";
        public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/events");
        public static final String CONTACT_KID_ID = "contact_kid_id";
        public static final String TITLE = "title";
        public static final String RECURRING = "recurring";
        public static final String DATE = "date";
        public static final String TYPE = "type";
        /**
         * The Java name NEW maps to the column is_new, so a search for the column text will not
         * find this constant by its name.
         */
        public static final String NEW = "is_new";

        public static final String KID_ID = "kid_id";
    }

    public static class TutorialContract implements BaseColumns {
        static final String BASE_PATH = "tutorial";
        public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/tutorial");
        public static final String IS_ENABLE_TUTORIAL = "is_enable_tutorial";
        public static final String KID_ID = "kid_id";
    }

    public static class HouseContract implements BaseColumns {
        static final String BASE_PATH = "house";
        public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/house");
        public static final String FLOOR = "floor";
        public static final String KID_ID = "kid_id";
        public static final String FLOOR_THEME_NAME = "floor_theme_name";
    }

    public static class CharacterContract implements BaseColumns {
        static final String BASE_PATH = "character";
        public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/character");
        public static final String BODY_PROPERTY = "body_property";
        public static final String HAND_PROPERTY = "hand_property";
        public static final String HAT_PROPERTY = "hat_property";
        public static final String KID_ID = "kid_id";
        public static final String LEG_PROPERTY = "leg_property";

        public static final String SHIRT_PROPERTY = "shirt_property";
        public static final String TAIL_PROPERTY = "tail_property";
    }

    /**
     * CONTENT_URI is declared before BASE_PATH here, which is harmless because both are separate
     * literals, but the themeinfo segment must stay equal in both.
     */
    public static class ThemeInfoContract implements BaseColumns {

        public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/themeinfo");
        static final String BASE_PATH = "themeinfo";
        public static final String IMAGE_ID = "image_id";
        public static final String KID_ID = "kid_id";
        public static final String PACKAGE_NAME = "package_name";
        public static final String RESOURCE_NAME = "resource_name";
    }

    /**
     * The Days contracts carry a day or start and end time with each row, while the matching All
     * contracts keep only a total column and kid_id.
     */
    public static final class DeviceUsedDaysContract implements BaseColumns {
        static final String BASE_PATH = "devices_used_days";
        public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/devices_used_days");
        public static final String START_TIME = "start_time";
        public static final String END_TIME = "end_time";
        public static final String DEVICE_USAGE_TIME = "deviceUsageTime";
        public static final String KID_ID = "kid_id";
    }

    public static final class DeviceUsedAllContract implements BaseColumns {
        static final String BASE_PATH = "devices_used_all";
        public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/devices_used_all");
        public static final String DEVICE_USAGE_ALL_TIME = "deviceUsageAllTime";
        public static final String KID_ID = "kid_id";
    }

    public static final class MostUsedContactsAllContract implements BaseColumns {
        static final String BASE_PATH = "contacts_used_all";
        public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/contacts_used_all");
        public static final String CALL_TIME_ALL_TIME = "callTimeAllTime";
        public static final String CONTACT_ID = "contact_id";
        public static final String KID_ID = "kid_id";
    }

    public static final class MostUsedContactsDaysContract implements BaseColumns {
        static final String BASE_PATH = "contacts_used_days";
        public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/contacts_used_days");
        /**
         * The All counterpart drops this day column and names its measure callTimeAllTime instead
         * of callTime.
         */
        public static final String DAY = "day";
        public static final String CALL_TIME = "callTime";
        public static final String CONTACT_ID = "contact_id";
        public static final String KID_ID = "kid_id";
    }

    public static final class MostUsedApplicationDaysContract implements BaseColumns {
        static final String BASE_PATH = "application_used_days";
        public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/application_used_days");
        public static final String KID_ID = "kid_id";
        public static final String COMPONENT_NAME = "componentName";
        public static final String DAY = "day";
        public static final String USED_TIME = "usedTime";
        public static final String LAUNCHED_COUNT = "launchedCount";
    }

    public static final class MostUsedVideoDaysContract implements BaseColumns {
        static final String BASE_PATH = "video_used_days";
        public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/video_used_days");
        public static final String KID_ID = "kid_id";
        /**
         * File_Path is the same string as SideLoadedContract.DATA, so a video path uses one column
         * name in both tables.
         */
        public static final String FILE_PATH = "File_Path";
        public static final String DAY = "day";
        public static final String LAUNCHED_COUNT = "launchedCount";
    }

    public static final class MostUsedApplicationAllContract implements BaseColumns {
        static final String BASE_PATH = "application_used_all";
        public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/application_used_all");
        public static final String KID_ID = "kid_id";
        public static final String COMPONENT_NAME = "componentName";
        /**
         * Same Java name as MostUsedApplicationDaysContract.LAUNCHED_COUNT but a different column,
         * TotalLaunchedCount rather than launchedCount, so qualify it with its contract class to
         * avoid using a Days projection against this path.
         */
        public static final String LAUNCHED_COUNT = "TotalLaunchedCount";
    }

    public static final class MostUsedVideoAllContract implements BaseColumns {
        static final String BASE_PATH = "video_used_all";
        public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/video_used_all");
        public static final String KID_ID = "kid_id";
        public static final String FILE_PATH = "File_Path";
        public static final String LAUNCHED_COUNT = "TotalLaunchedCount";
    }

    /**
     * Points at the contacts provider's kids path under the com.android.contacts authority rather
     * than at this provider. It does not implement BaseColumns, so it declares _ID itself.
     */
    public static final class ContactsConstants {
        public static final Uri CONTENT_URI = Uri.parse("content://com.android.contacts/kids");
        public static final Uri CONTENT_URI_IMPORT = Uri.withAppendedPath(CONTENT_URI, "import");

        private static final String AUTHORITY = "com.android.contacts";
        private static final String BASE_PATH = "kids";

        public static final String _ID = "_id";
        public static final String NUMBER_DATA_ID = "number_data_id";
        public static final String KIDS_ID = "kids_id";

        public static final String CONTACT_ID = "contact_id";
        public static final String PHOTO_ID = "photo_id";
        public static final String FAVORITE = "favorite";
        public static final String SCREEN_NAME = "screen_name";

        private static final String IMPORT_PATH = "import";
    }

    /**
     * Media rows keyed by kid_id, with type, file path, thumbnail, creation date, availability and
     * album columns whose strings keep their capitalization (Media_Type, File_Path, Creation_Date,
     * Album_Path). The nested contracts take TYPE, DATA and, where present, ALBUM_DATA by
     * reference, so those names cannot drift apart.
     */
    public static final class SideLoadedContract implements BaseColumns {

        public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/media");
        /**
         * The group segment is written into its own literal, not appended to CONTENT_URI, so both
         * strings must change together.
         */
        public static final Uri CONTENT_URI_GROUPED = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/media/group");

        static final String BASE_PATH = "media";
        /**
         * Media type names as plain strings; all_media is a fifth string next to the four single
         * types, and nothing here ties these values to the TYPE column.
         */
        public static final String MEDIATYPE_IMAGE = "image";
        public static final String MEDIATYPE_VIDEO = "video";
        public static final String MEDIATYPE_AUDIO = "audio";
        public static final String MEDIATYPE_ALBUM = "album";
        public static final String MEDIATYPE_ALL = "all_media";

        public static final String KID_ID = "kid_id";
        public static final String TYPE = "Media_Type";
        public static final String DATA = "File_Path";
        public static final String THUMBNAIL = "thumbnail";
        public static final String DATE = "Creation_Date";

        public static final String AVAILABLE = "available";

        public static final String IS_SYNC_ALBUM = "isSyncAlbum";

        public static final String ALBUM_DEFAULT_COVER = "album_default_cover";
        public static final String ALBUM_DATA = "Album_Path";
        public static final String QUERY_PARAMETER_LIMIT = "limit";

        public static final String ORIGINAL_ID = "originalId";

        /**
         * Image columns at their own top-level image path, not under media. THUMBNAIL here is the
         * literal thumbnail, equal to SideLoadedContract.THUMBNAIL, while the video contract takes
         * that name by reference.
         */
        public static class ImageColumnsContract implements BaseColumns {

            public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/image");

            static final String BASE_PATH = "image";
            public static final String TITLE = "title";
            public static final String DISPLAY_NAME = "_display_name";
            public static final String MIME_TYPE = "mime_type";
            public static final String DATA = SideLoadedContract.DATA;
            public static final String ALBUM_DATA = SideLoadedContract.ALBUM_DATA;
            public static final String THUMBNAIL = "thumbnail";
            public static final String MEDIA_TYPE = SideLoadedContract.TYPE;
        }

        /**
         * DATA here is File_Path, the same as in media rows, not the Album_Path column;
         * MEDIA_COUNT has no counterpart in the parent contract.
         */
        public static class AlbumColumnsContract implements BaseColumns {
            public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/album");

            static final String BASE_PATH = "album";
            public static final String DATA = SideLoadedContract.DATA;
            public static final String MEDIA_COUNT = "media_count";
            public static final String MEDIA_TYPE = SideLoadedContract.TYPE;
            public static final String MIME_TYPE = "mime_type";

        }

        public static class VideoColumnsContract implements BaseColumns {

            public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/video");

            static final String BASE_PATH = "video";

            public static final String MEDIA_TYPE = SideLoadedContract.TYPE;
            public static final String MIME_TYPE = "mime_type";
            public static final String DATA = SideLoadedContract.DATA;
            public static final String ALBUM_DATA = SideLoadedContract.ALBUM_DATA;
            public static final String TITLE = "title";
            public static final String DISPLAY_NAME = "_display_name";
            public static final String DURATION = "duration";
            public static final String ARTIST = "artist";
            public static final String ALBUM = "album";
            public static final String THUMBNAIL = SideLoadedContract.THUMBNAIL;
        }

        /**
         * Adds track plus album and artist id and key columns beyond the video set, and declares
         * no thumbnail column.
         */
        public static class AudioColumnsContract implements BaseColumns {
            public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/audio");

            static final String BASE_PATH = "audio";
            public static final String MEDIA_TYPE = SideLoadedContract.TYPE;
            public static final String MIME_TYPE = "mime_type";
            public static final String DATA = SideLoadedContract.DATA;
            public static final String ALBUM_DATA = SideLoadedContract.ALBUM_DATA;
            public static final String TITLE = "title";
            public static final String DISPLAY_NAME = "_display_name";
            public static final String DURATION = "duration";

            public static final String ALBUM = "album";
            public static final String ARTIST = "artist";
            public static final String TRACK = "track";
            public static final String ALBUM_ID = "album_id";
            public static final String ARTIST_ID = "artist_id";
            public static final String ARTIST_KEY = "artist_key";

        }
    }

    /**
     * Each row holds a kid_id and a date together with both the used time and the time limit, so
     * the two values are read from one row.
     */
    public static final class UsedTimeLimitContract implements BaseColumns {
        static final String BASE_PATH = "used_time_limit";
        public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/used_time_limit");
        public static final String KID_ID = "kid_id";
        public static final String DATE = "date";
        public static final String USED_TIME = "used_time";
        public static final String TIME_LIMIT = "time_limit";
    }

    public static final class UserInfoLimitsContract implements BaseColumns {
        static final String BASE_PATH = "user_info_limits";
        public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/user_info_limits");
        public static final String VIDEO_DURATION_LIMIT = "video_duration_limit";
        public static final String KID_ID = "kid_id";
    }

    /**
     * The path segment is setup_wizzard exactly as written, and the URI literal repeats it, so
     * both must keep that spelling. Unlike the other top-level contracts it has no kid column,
     * holding device provision state and the current active profile id instead.
     */
    public static class SetupWizardContract implements BaseColumns {
        static final String BASE_PATH = "setup_wizzard";
        public static final Uri CONTENT_URI = Uri.parse("content://com.sec.kidsplat.parentalcontrol.provider.v2/setup_wizzard");
        public static final String DEVICE_PROVISION = "device_provision";
        public static final String CURR_ACTIVE_PROFILE_ID = "curr_active_profile_id";
    }
}
