package com.ixlefen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import b7.j_2;

import com.bumptech.glide.n_2;

import androidx.annotation.NonNull;
import j7.l_2;

import java.io.File;

import r7.i_2;

import z6.m_2;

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

    /**
     * False for a null context or for a finishing or destroyed Activity. Contexts that are not an
     * Activity always count as alive.
     */
    public final boolean isContextAlive() {
        if (getContext() == null) {
            return false;
        }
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
    public void loadTransformed(File file, int failedImageId, final m_2 transformation) {
        // When the context is dead, no request is started and the default image is shown instead.
        if (!isContextAlive()) {
            this.setImageResource(R.drawable.default_image);
            return;
        }
        m_2[] transformations;
        // l_2 is always applied first, and the caller's transformation, if any, runs after it.
        if (transformation != null) {
            transformations = new m_2[]{new l_2(), transformation};
        } else {
            transformations = new m_2[]{new l_2()};
        }
        i_2 requestOptions = new i_2()
                .x(failedImageId)
                .V0(true)
                .q()
                .o(j_2.b)
                .g1(transformations);
        loadModel(file, requestOptions, null);
    }

    /**
     * The model is passed through as given. The transition is attached only when it is non-null.
     */
    public final void loadModel(Object model, i_2 requestOptions, l7.e_2 transition) {
        n_2<Drawable> requestBuilder = com.bumptech.glide.c_2.E(getContext())
                .r(model)
                .a(requestOptions);
        if (transition != null) {
            requestBuilder.d2(transition).E1(this);
        } else {
            requestBuilder.E1(this);
        }
    }

    // resize 加载
    public void loadResized(File file, int width, int height) {
        if (!isContextAlive()) {
            this.setImageResource(R.drawable.default_image);
            return;
        }
        i_2 requestOptions = new i_2()
                .H0(R.drawable.placeholder_image)
                .x(R.drawable.default_image)
                .G0(width, height) // 加载后按照这个尺寸缩放
                .q()
                .c1(new l_2());
        loadModel(file, requestOptions, null);
    }

    public void setImageUri(File file) {
        loadTransformed(file, R.drawable.default_image, null);
    }

    /* override start */
    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        // Exceptions from the superclass are printed and dropped, so a failing drawable does not
        // abort the caller.
        try {
            super.invalidateDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Same as above: a drawing failure leaves this view unpainted instead of propagating.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
