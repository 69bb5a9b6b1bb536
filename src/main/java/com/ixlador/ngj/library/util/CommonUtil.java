/*
 * Builds fresh Glide options that bypass both the memory and disk caches, so each load fetches the
 * source again.
 */
package com.ixlador.ngj.library.util;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class CommonUtil {

    /**
     * 头像加载选项：不缓存，更换头像后立即显示新图
     */
    public static RequestOptions GlideInit() {
        return new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
    }
}
