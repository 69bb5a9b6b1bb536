/*
 * Supplies four ImageLoader subclasses for the banner library, each of which displays an image
 * through Glide. Each one builds RequestOptions with a placeholder and error drawable, skips the
 * memory cache and keeps only the decoded resource in the disk cache. A null or empty path loads
 * that placeholder drawable instead of a URL. The two round loaders also center-crop and round all
 * corners with a 10 px radius, and differ only in which placeholder they use.
 */
package com.ixlador.ngj.library.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixlador.ngj.library.R;
import com.youth.banner.loader.ImageLoader;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * A holder class; all behaviour lives in the nested static loaders.
 */
public class GlideImageLoader {

    /**
     * The plain loader uses the large placeholder and no transformation.
     */
    public static class GlideDefaultImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Skipping the memory cache means each display reads from the disk cache or the source
            // again. RESOURCE stores the final decoded image on disk rather than the original
            // data.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.bg_default_lagre)
                    .error(R.drawable.bg_default_lagre)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // The cast requires path to be a String or null; any other type throws
            // ClassCastException. TextUtils.isEmpty covers both null and "".
            if (TextUtils.isEmpty((String) path)) {
                Glide.with(context).load(R.drawable.bg_default_lagre).apply(requestOptions).into(imageView);
            } else {
                Glide.with(context).load(path).apply(requestOptions).into(imageView);
            }

        }
    }

    public static class GlideLargeRoundLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.bg_default_lagre)
                    .error(R.drawable.bg_default_lagre);
            // MultiTransformation applies its steps in order. The image is center-cropped to the
            // view first, then rounded, so the corners fall on the visible edges. The 0 is the
            // margin and 10 is the radius in pixels.
            RequestOptions options = requestOptions.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            if (TextUtils.isEmpty((String) path)) {
                Glide.with(context).load(R.drawable.bg_default_lagre).apply(options).into(imageView);
            } else {
                Glide.with(context).load(path).apply(options).into(imageView);
            }
        }
    }

    /**
     * Same as the large round loader, but with the small default drawable as placeholder, error
     * and empty-path image.
     */
    public static class GlideSmallRoundLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.bg_default_small)
                    .error(R.drawable.bg_default_small);
            RequestOptions options = requestOptions.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            if (TextUtils.isEmpty((String) path)) {
                Glide.with(context).load(R.drawable.bg_default_small).apply(options).into(imageView);
            } else {
                Glide.with(context).load(path).apply(options).into(imageView);
            }
        }
    }

    /**
     * The avatar loader has no transformation and uses the default avatar drawable in every
     * fallback case.
     */
    public static class GlideAvatarImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_defautl_avatar)
                    .error(R.drawable.ic_defautl_avatar)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            if (TextUtils.isEmpty((String) path)) {
                Glide.with(context).load(R.drawable.ic_defautl_avatar).apply(requestOptions).into(imageView);
            } else {
                Glide.with(context).load(path).apply(requestOptions).into(imageView);
            }

        }
    }

}
