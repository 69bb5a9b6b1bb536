package com.umeng.socialize.media;

/**
 * Stand-in for the UMeng share SDK (share service not rebuilt): a video by address.
 */
public class UMVideo extends BaseMediaObject {

    public UMVideo(String url) {
        super(url);
    }
}
