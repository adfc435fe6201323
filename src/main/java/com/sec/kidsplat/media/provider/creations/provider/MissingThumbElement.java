package com.sec.kidsplat.media.provider.creations.provider;

/**
 * Pojo class that holds basic information about entry that has no thumbnail.
 */
class MissingThumbElement {

    /**
     * Row _id that ThumbnailGenTask updates with the generated thumbnail path.
     */
    private final long id;

    private final String mediaPath;

    /**
     * Passed unchanged to ProviderThumbnailUtils.createThumbnail along with mediaPath.
     */
    private final String mediaType;

    public MissingThumbElement(long id, String mediaPath, String mediaType) {
        this.id = id;
        this.mediaPath = mediaPath;
        this.mediaType = mediaType;
    }

    public long getId() {
        return id;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public String getMediaType() {
        return mediaType;
    }

}
