/*
 * Holds the database file name, the schema version and the SQL that SideLoadedDatabaseHelper runs
 * to create, drop, index and upgrade the media and albums tables. The create statements describe
 * the version 3 schema. The six albums alter statements add to a version 2 albums table the
 * columns that a freshly created table already has, so both paths end with the same album columns.
 * Most statement constants are package-private, for use by the helper in this package.
 */
package com.sec.kidsplat.media.provider.sideloaded.database;

/**
 * Constants needed for database management
 *
 */
public class SideLoadedConstants {
    public static final String TAG = "SideloadedProvider";

    public static final String DATABASE_NAME = "sideloaded.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version, and the helper
     * handles only old version 2.
     */
    public static final int DATABASE_VERSION = 3;

    public static final String TABLE_MEDIA = "media";
    public static final String TABLE_ALBUMS = "albums";

    static final String DROP_TABLE_MEDIA = "drop table  if exists media;";
    static final String DROP_TABLE_ALBUMS = "drop table if exists albums;";

    /**
     * Each media row belongs to one kid and optionally to one album. With foreign keys enabled by
     * the helper, deleting an album also deletes its media rows. The flags default to available 1,
     * isopen 0 and seekto 0.
     */
    static final String DATABASE_SIDELOADED_MEDIA_CREATE =
            "create table media("
                    +
                    "_id integer primary key autoincrement, "
                    +
                    "File_Path text not null, "
                    +
                    "Media_Type text not null, "
                    +
                    "thumbnail text null, "
                    +
                    "available integer not null default 1, "
                    +
                    "kid_id integer not null, "
                    +
                    "Creation_Date text not null, "
                    +
                    "isopen integer not null default 0, "
                    +
                    "seekto integer not null default 0, " +
                    "album_id integer, "
                    +
                    "media_id integer, "
                    +
                    "last_modification integer not null default 0, "
                    +
                    "mime_type text null, "
                    +
                    "title text null, "
                    +
                    "_display_name text null, "
                    +
                    "album text null , "
                    +
                    "artist text null, "
                    +
                    "duration integer null default 0, "
                    +
                    "foreign key(album_id) references albums( _id ) ON DELETE CASCADE);";

    /**
     * media_count, only_video and only_music are derived from the album's media rows; the version
     * 2 upgrade fills them in for existing albums.
     */
    static final String DATABASE_SIDELOADED_ALBUM_CREATE =
            "create table albums("
                    +
                    "_id integer primary key autoincrement, "
                    +
                    "kid_id integer, "
                    +
                    "File_Path text not null, "
                    +
                    "label text not null, "
                    +
                    "media_id integer, "
                    +
                    "thumbnail text null, "
                    +
                    "thumbnail_media_path text null, "
                    +
                    "thumbnail_media_type text null, "
                    +
                    "media_count integer not null default 0, "
                    +
                    "only_video integer not null default 0, "
                    +
                    "only_music integer not null default 0);";

    static final String ALTER_TABLE_ALBUMS_V3_STATENT_1 =
            "alter table albums add column thumbnail text null;";

    static final String ALTER_TABLE_ALBUMS_V3_STATENT_2 =
            "alter table albums add column thumbnail_media_path text null;";

    static final String ALTER_TABLE_ALBUMS_V3_STATENT_3 =
            "alter table albums add column thumbnail_media_type text null;";

    /**
     * SQLite adds a not null column only when it has a non-null default, so these three columns
     * carry default 0, and existing rows receive 0.
     */
    static final String ALTER_TABLE_ALBUMS_V3_STATENT_4 =
            "alter table albums add column media_count integer not null default 0;";

    static final String ALTER_TABLE_ALBUMS_V3_STATENT_5 =
            "alter table albums add column only_video integer not null default 0;";

    static final String ALTER_TABLE_ALBUMS_V3_STATENT_6 =
            "alter table albums add column only_music integer not null default 0;";

    static final String DROP_UNIQUE_INDEX =
            "DROP INDEX IF EXISTS media.idx_kidid_data;";

    /**
     * Makes File_Path unique per kid, so a second row with the same kid_id and File_Path is
     * rejected.
     */
    static final String CREATE_UNIQUE_INDEX =
            "CREATE UNIQUE INDEX idx_kidid_data ON media(kid_id,File_Path)";

    /**
     * The same index name used in the two statements above.
     */
    public static final String UNIQUE_IDX = "idx_kidid_data";

}
