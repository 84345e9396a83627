/*
 * An ImageView that loads local files through Glide. If its Context is an Activity that is
 * finishing or destroyed, it shows a default drawable instead. loadTransformed and loadResized
 * each build their own RequestOptions and pass them to loadModel, which starts the Glide request
 * into this view with an optional transition. setImageUri is loadTransformed with the default
 * image as the error drawable and no extra transformation. Drawing and drawable invalidation catch
 * and print exceptions instead of throwing them.
 */
package com.ixlefen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.RequestBuilder;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.io.File;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Transformation;

public class EmojiImageView extends ImageView {

    public EmojiImageView(Context context) {
        super(context);
    }

    public EmojiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final boolean isContextAlive() {
        if (getContext() == null) {
            return false;
        }
        // A Context that is not an Activity, such as an application context, always counts as
        // alive.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity.isFinishing()) {
                return false;
            }
            if (activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 加载文件并应用变换
     */
    public void loadTransformed(File file, int failedImageId, final Transformation transformation) {
        if (!isContextAlive()) {
            // The default drawable is set directly, and no Glide request is started for a dead
            // Activity.
            this.setImageResource(R.drawable.default_image);
            return;
        }
        Transformation[] transformations;
        // CenterCrop is always applied first, and the caller's transformation, if any, runs after it.
        if (transformation != null) {
            // The caller's transformation receives the already center-cropped image.
            transformations = new Transformation[]{new CenterCrop(), transformation};
        } else {
            transformations = new Transformation[]{new CenterCrop()};
        }
        // Both the memory and disk caches are skipped, so each call decodes the file again.
        // failedImageId is shown if the load fails.
        RequestOptions requestOptions = new RequestOptions()
                .error(failedImageId)
                .skipMemoryCache(true)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(transformations);
        loadModel(file, requestOptions, null);
    }

    public final void loadModel(Object model, RequestOptions requestOptions, com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions transition) {
        RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(getContext())
                .load(model)
                .apply(requestOptions);
        if (transition != null) {
            // Both branches load into this view. The transition is attached only when one is
            // given.
            requestBuilder.transition(transition).into(this);
        } else {
            requestBuilder.into(this);
        }
    }

    // resize 加载
    public void loadResized(File file, int width, int height) {
        if (!isContextAlive()) {
            this.setImageResource(R.drawable.default_image);
            return;
        }
        // Unlike loadTransformed, this keeps Glide's default caching and shows a placeholder while
        // loading. With 200 by 200, the image is decoded to that size and then center-cropped to
        // fill it.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_image)
                .error(R.drawable.default_image)
                .override(width, height) // 加载后按照这个尺寸缩放
                .dontAnimate()
                .transform(new CenterCrop());
        loadModel(file, requestOptions, null);
    }

    public void setImageUri(File file) {
        loadTransformed(file, R.drawable.default_image, null);
    }

    /* override start */
    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        // A failure during invalidation is printed and dropped, so it does not propagate to the
        // caller.
        try {
            super.invalidateDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // An exception from drawing is printed and that frame's drawing stops, instead of the
            // error reaching the view system.
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
