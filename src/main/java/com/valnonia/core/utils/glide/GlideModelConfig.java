/*
 * Sizes Glide's caches. The memory cache and bitmap pool take the sizes MemorySizeCalculator picks
 * for the device. The disk cache lives in the app's internal cache directory under a name taken
 * from a string resource, and decoding prefers RGB_565.
 */
package com.valnonia.core.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;
import com.valnonia.core.AppResources;

public class GlideModelConfig implements GlideModule {
    /**
     * 磁盘缓存大小：200MB
     */
    int diskCacheSize = 50 * 1024 * 1024 * 4;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        MemorySizeCalculator memorySizeCalculator = new MemorySizeCalculator(context);
        int mem = memorySizeCalculator.getMemoryCacheSize();
        int pool = memorySizeCalculator.getBitmapPoolSize();
        builder.setMemoryCache(new LruResourceCache(mem));
        builder.setBitmapPool(new LruBitmapPool(pool));

        // The cap is 50 × 1024 × 1024 × 4 = 209,715,200 bytes, the 200 MB named above the field.
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, context.getString(AppResources.ResString.valnoniaImageCache), diskCacheSize));

        // RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, and it has no alpha
        // channel.
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
