package com.umeng.socialize.media;

/**
 * Stand-in for the UMeng share SDK (share service not rebuilt): a web page.
 */
public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}
