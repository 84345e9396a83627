/*
 * Image view that loads network URLs and local files through Glide, with a 250 ms cross-fade by
 * default. currentUri remembers the last requested source, so a repeat call with the same URL or
 * file path skips reloading. Each load path first checks that the hosting activity is neither
 * finishing nor destroyed, and shows a fallback drawable if it is. If drawing or drawable
 * invalidation throws, the exception is printed, currentUri is cleared and the last source is
 * requested again with the default icon.
 */
package com.evrodor.doctor.module.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.URLUtil;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evrodor.common.util.StringUtils;
import com.evrodor.doctor.R;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import java.io.File;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Transformation;

public class CoverImageView extends AppCompatImageView {
    public DrawableTransitionOptions transitionOptions;

    public CoverImageView(Context context, AttributeSet attrs,int defStyleAttr){
        super(context, attrs ,defStyleAttr);
        init(attrs);
    }

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CoverImageView(Context context) {
        super(context);
        init(null);
    }

    public void init(AttributeSet attrs) {
        // 250 ms cross-fade used by the loaders unless replaced through
        // setDrawableTransitionOptions; the attributes are not read.
        transitionOptions = DrawableTransitionOptions.withCrossFade(250);
    }

    public void setDrawableTransitionOptions(DrawableTransitionOptions options) {
        transitionOptions = options;
    }

    /**
     * Returns false when there is no context or the context is an activity that is finishing or
     * destroyed; any non-activity context counts as alive.
     */
    public final boolean isActivityAlive() {
        Context context = getContext();
        if (context != null) {
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                if (activity.isFinishing()) {
                    return false;
                } else {
                    return !activity.isDestroyed();
                }
            }
           return true;
        }
        return false;
    }

    public final void loadImage(Object model, RequestOptions options, DrawableTransitionOptions transitionOptions) {
        RequestBuilder<Drawable> request = Glide.with(getContext())
                .load(model)
                .apply(options);
        // A null transition loads with no transition options at all.
        if (transitionOptions != null) {
            request.transition(transitionOptions).into(this);
        } else {
            request.into(this);
        }
    }

    public String currentUri;

    /**
     * 设置图片
     *
     * @param uri 图片url地址
     */
    public void setImageUri(String uri) {
        setImageUriWithIcon(uri,R.drawable.ic_default);
    }

    public void setImageUriDefault(String uri,int icon) {
        loadUri(uri,icon,new CircleCrop());
    }

    public void setImageFileDefault(File file,int icon) {
        setImageFileWithTransform(file,icon,new CircleCrop());
    }

    public void setImageUri(File file) {
        // Skips a file whose absolute path is already current; otherwise it loads the file
        // center-cropped, with the default icon shown on error.
        if (file != null && !file.getAbsolutePath().equals(currentUri)) {
            setImageFileWithTransform(file, R.drawable.ic_default, null);
        }
    }

    public void setImageFileWithTransform(File file, int icon, final Transformation transform) {
        if (!isActivityAlive()) {
            setImageResource(R.drawable.ic_default);
            return;
        }
        if (file != null && !file.getAbsolutePath().equals(currentUri)) {
            currentUri = file.getAbsolutePath();
            // CenterCrop is applied first and the optional transform after it, for example
            // CenterCrop then CircleCrop for setImageFileDefault.
            Transformation[] transforms = transform != null ? new Transformation[]{new CenterCrop(), transform} : new Transformation[]{new CenterCrop()};
            RequestOptions options = new RequestOptions();
            // Local files bypass both the memory and disk caches, yet a file rewritten at the same
            // path is still skipped until currentUri changes.
            options=	options.error(icon)
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(transforms);
            loadImage(file,options, transitionOptions);
        }
    }

    public void setImageFileSize(File file, int width, int height) {
        if (!isActivityAlive()) {
            setImageResource(R.drawable.ic_default);
            return;
        }
        if (file != null && !file.getAbsolutePath().equals(currentUri)) {
            currentUri = file.getAbsolutePath();
            // Decodes at the given width and height with center crop, showing bg_loading while
            // pending and the default icon on error.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_loading)
                    .error(R.drawable.ic_default)
                    .override(width, height)
                    .transform(new CenterCrop());
            loadImage(file, options, transitionOptions);
        }
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        try {
            super.invalidateDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
            // currentUri is cleared before reloading so the same-URI check in loadUri cannot skip
            // the retry; a stored file path is not a network URL and falls back to the default
            // icon.
            String uri = currentUri;
            currentUri = null;
            setImageUriWithIcon(uri,R.drawable.ic_default);
        }
    }

    public void setImageUriWithIcon(String uri,int icon) {
        loadUri(uri,icon,null);
    }

    public void loadUri(String uri,int icon,Transformation transform) {
        if (!isActivityAlive()) {
            if (icon > 0) {
                setImageResource(icon);
            }
            return;
        }
        // Non-network strings, including null and the literal "null", clear currentUri and show
        // the icon; an icon of 0 or less leaves the current image unchanged.
        if (!URLUtil.isNetworkUrl(uri) || "null".equals(uri)) {
            currentUri = null;
            if (icon > 0) {
                setImageResource(icon);
            }
        } else if (currentUri != null && currentUri.equals(uri)) {
            return;
        } else if (StringUtils.isEmptyTrimmed(uri)) {
            if (icon > 0) {
                setImageResource(icon);
            }
        } else {
            currentUri = uri;
            // FitCenter is applied first, then the optional transform, such as CircleCrop from
            // setImageUriDefault.
            Transformation[] transforms = transform != null ? new Transformation[]{new FitCenter(), transform} : new Transformation[]{new FitCenter()};
            RequestOptions options = new RequestOptions();
            // For network loads the icon is only a placeholder, whereas file loads use it as the
            // error drawable.
            if(icon>0){
                options.placeholder(icon);
            }
            options.transform(transforms);
            // The URL is wrapped in GlideUrl, whose cache key is the URL string.
            com.bumptech.glide.load.model.GlideUrl glideUrl = new com.bumptech.glide.load.model.GlideUrl(currentUri);
            glideUrl.getCacheKey();
            loadImage(glideUrl, options, transitionOptions);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            // Recovery mirrors invalidateDrawable: the last source is reloaded with the default
            // icon.
            String uri = currentUri;
            currentUri = null;
            setImageUriWithIcon(uri,R.drawable.ic_default);
        }
    }
}
