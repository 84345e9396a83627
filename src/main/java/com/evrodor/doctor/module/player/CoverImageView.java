package com.evrodor.doctor.module.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.URLUtil;

import androidx.appcompat.widget.AppCompatImageView;

import b7.j_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.n_2;
import com.evrodor.common.util.StringUtils;
import com.evrodor.doctor.R;

import imageloader.CircleTransformation;

import androidx.annotation.NonNull;
import j7.l_2;
import j7.u_2;

import java.io.File;

import l7.e_2;

import r7.i_2;

import z6.m_2;

/**
 * Skips repeated loads of the same URI or file through currentUri. It falls back to icons when the
 * host activity is gone.
 */
public class CoverImageView extends AppCompatImageView {
    public e_2 transitionOptions;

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
        transitionOptions = e_2.n(250);
    }

    public void setDrawableTransitionOptions(e_2 options) {
        transitionOptions = options;
    }

    /**
     * Non-Activity contexts count as alive. Only a missing context or a finishing or destroyed
     * Activity returns false.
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

    public final void loadImage(Object model, i_2 options, e_2 transitionOptions) {
        n_2<Drawable> request = c_2.E(getContext())
                .r(model)
                .a(options);
        if (transitionOptions != null) {
            request.d2(transitionOptions).E1(this);
        } else {
            request.E1(this);
        }
    }

    /**
     * Holds the last URI or absolute file path requested. It is used to skip duplicate loads and
     * to reload after a draw error.
     */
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
        loadUri(uri,icon,new CircleTransformation());
    }

    public void setImageFileDefault(File file,int icon) {
        setImageFileWithTransform(file,icon,new CircleTransformation());
    }

    public void setImageUri(File file) {
        if (file != null && !file.getAbsolutePath().equals(currentUri)) {
            setImageFileWithTransform(file, R.drawable.ic_default, null);
        }
    }

    public void setImageFileWithTransform(File file, int icon, final m_2 transform) {
        // With a dead activity only the default drawable is set, and currentUri is left unchanged.
        if (!isActivityAlive()) {
            setImageResource(R.drawable.ic_default);
            return;
        }
        if (file != null && !file.getAbsolutePath().equals(currentUri)) {
            currentUri = file.getAbsolutePath();
            // The caller's transform goes after the fixed one. With null, only the fixed one is
            // used.
            m_2[] transforms = transform != null ? new m_2[]{new l_2(), transform} : new m_2[]{new l_2()};
            i_2 options = new i_2();
            options=	options.x(icon)
                    .V0(true)
                    .q()
                    .o(j_2.b)
                    .g1(transforms);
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
            i_2 options = new i_2().H0(R.drawable.bg_loading)
                    .x(R.drawable.ic_default)
                    .G0(width, height)
                    .c1(new l_2());
            loadImage(file, options, transitionOptions);
        }
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        try {
            super.invalidateDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
            // Drawing errors are swallowed and currentUri is reloaded. A file path is not a
            // network URL, so it resets to the default icon and clears currentUri.
            setImageUriWithIcon(currentUri,R.drawable.ic_default);
        }
    }

    public void setImageUriWithIcon(String uri,int icon) {
        loadUri(uri,icon,null);
    }

    public void loadUri(String uri,int icon,m_2 transform) {
        if (!isActivityAlive()) {
            // An icon of 0 or less means no fallback, so the current image stays.
            if (icon > 0) {
                setImageResource(icon);
            }
            return;
        }
        // Non-network URIs, including null and the literal "null", clear currentUri so the next
        // valid URL always loads.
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
            // currentUri is set before loading, so a failed load of the same URL is not retried
            // until a different URI comes in between.
            currentUri = uri;
            m_2[] transforms = transform != null ? new m_2[]{new u_2(), transform} : new m_2[]{new u_2()};
            i_2 options = new i_2();
            // Only a positive icon is applied as a placeholder.
            if(icon>0){
                options.H0(icon);
            }
            options.g1(transforms);
            il.i_2 glideUrl = new il.i_2(currentUri);
            glideUrl.b();
            loadImage(glideUrl, options, transitionOptions);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            setImageUriWithIcon(currentUri,R.drawable.ic_default);
        }
    }
}
