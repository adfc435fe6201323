/*
 * Carries one media row awaiting a thumbnail (its id, album id, file path and media type), which
 * ThumbnailGenTask reads when it drains its queue.
 */
package com.sec.kidsplat.media.provider.sideloaded.provider;

class MissingThumbElement {
	private final long id;
	private final long albumId;
	private final String mediaPath;
	private final String mediaType;
	/**
	 * False unless setAlbumThumb is called; when true, the generated thumbnail path is written to
	 * the album row as well.
	 */
	private boolean isAlbumThumb=false;
	
	public MissingThumbElement(long id, long albumId, String mediaPath, String mediaType){
		this.id=id;
		this.albumId=albumId;
		this.mediaPath=mediaPath;
		this.mediaType=mediaType;
	}
	
	public long getAlbumId(){
		return this.albumId;
	}
	
	public long getId(){
		return this.id;
	}

	public String getMediaPath(){
		return this.mediaPath;
	}
	
	public String getMediaType(){
		return this.mediaType;
	}
	
	public boolean isAlbumThumb(){
		return this.isAlbumThumb;
	}
	
	public void setAlbumThumb(boolean isAlbumThumb){
		this.isAlbumThumb=isAlbumThumb;
	}
}
