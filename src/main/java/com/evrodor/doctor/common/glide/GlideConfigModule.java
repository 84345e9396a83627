/*
 * Customizes Glide's setup for the app. applyOptions sizes the memory cache and bitmap pool from
 * the device-based amounts that MemorySizeCalculator works out, and caps the internal disk cache.
 * registerComponents sends image downloads through OkHttp and adds a loader for ImageUrl models.
 * Glide calls the first while it builds its instance and the second while it builds its registry.
 */
package com.evrodor.doctor.common.glide;

import android.content.Context;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.module.AppGlideModule;
import com.evrodor.doctor.common.util.Logger;

import java.io.InputStream;

/**
 * glide使用配置
 *
 * <p>
 * 全局使用的时候:GlideApp.with(context).load(url).into(imageView)
 */
@GlideModule
public class GlideConfigModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        Logger.log("GlideConfigModule", "GlideConfigModule update custom glide config");
        // 配置glide内存和活性缓存
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        // 配置glide的活性内存
        int memoryCacheSize = calculator.getMemoryCacheSize();
        // 配置glide的缓存
        int bitmapPoolSize = calculator.getBitmapPoolSize();
        // 修改配置
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(bitmapPoolSize));
        // 修改图片存储配置
        int diskCacheSizeBytes = 314572800; // 修改最大硬盘存储(大约300M)
        // 300 × 1024 × 1024 = 314572800 bytes, the most the disk cache in the app's internal cache
        // directory may grow to.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeBytes));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace swaps Glide's default GlideUrl loader so those fetches go through OkHttp; append
        // adds ImageUrl as a new model type and leaves the existing loaders in place.
        Logger.log("GlideConfigModule", "GlideConfigModule registerComponents OkHttpClient");
        // 配置okhttp代理Glide去获取图片
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
        // 扩展
        registry.append(ImageUrl.class, InputStream.class, new OkHttpLoaders.Factory());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for declared modules, so
        // configuration comes only from annotated modules such as this one.
        return false;
    }

}
