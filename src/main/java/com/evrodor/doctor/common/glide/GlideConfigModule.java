package com.evrodor.doctor.common.glide;

import android.content.Context;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.f_2;
import com.bumptech.glide.n;
import com.evrodor.doctor.common.util.Logger;

import java.io.InputStream;

/**
 * glide使用配置
 *
 * <p>
 * 全局使用的时候:GlideApp.with(context).load(url).into(imageView)
 */
@GlideModule
public class GlideConfigModule extends com.bumptech.glide.c.a_2 {

    /**
     * Memory cache and bitmap pool sizes come from the calculator built for this context, so they
     * vary by device. Only the disk cache size is fixed.
     */
    @Override
    public void a(Context context, com.bumptech.glide.g builder) {
        Logger.log("GlideConfigModule", "GlideConfigModule update custom glide config");
        // 配置glide内存和活性缓存
        com.bumptech.glide.load.b.b.l calculator = new com.bumptech.glide.load.b.b.l.a_2(context).a();
        // 配置glide的活性内存
        int memoryCacheSize = calculator.a();
        // 配置glide的缓存
        int bitmapPoolSize = calculator.b();
        // 修改配置
        builder.a(new com.bumptech.glide.load.b.b.i(memoryCacheSize));
        builder.a(new com.bumptech.glide.load.b.a.k(bitmapPoolSize));
        // 修改图片存储配置
        int diskCacheSizeBytes = 314572800; // 修改最大硬盘存储(大约300M)
        // 314572800 bytes is 300 × 1024 × 1024, exactly 300 MiB.
        builder.a(new com.bumptech.glide.load.b.b.h(context, diskCacheSizeBytes));
    }

    /**
     * ImageUrl models load their InputStream through OkHttpLoaders.Factory.
     */
    @Override
    public void a(Context context, f_2 glide, n registry) {
        Logger.log("GlideConfigModule", "GlideConfigModule registerComponents OkHttpClient");
        // 配置okhttp代理Glide去获取图片
        registry.c(com.bumptech.glide.load.c.g.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.c_2.a_2());
        // 扩展
        registry.a(ImageUrl.class, InputStream.class, new OkHttpLoaders.Factory());
    }

    @Override
    public boolean c() {
        return false;
    }

}
