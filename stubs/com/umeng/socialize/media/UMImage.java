package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the UMeng share SDK (share service not rebuilt): an image by address or drawable id.
 */
public class UMImage extends BaseMediaObject {

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, int resId) {
        super("res:" + resId);
    }
}
