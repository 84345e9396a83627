/*
 * Describes a drawable by its inputs and builds it on demand through createDrawable. There are
 * five nested implementations: a bitmap, an existing drawable, a multi-stop gradient, a two-colour
 * gradient and a solid colour. Both gradient specs default to LEFT_RIGHT. The multi-stop spec
 * chooses among three build paths depending on the API level and on whether stop offsets are
 * given.
 */
package com.evrodor.common.util;

import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;

import com.evrodor.common.CommonApp;

import androidx.annotation.Nullable;
/**
 * 定义一个 drawable 规格，并由此规范去创建drawable。
 */
public interface DrawableSpec {

    /**
     * BitmapSpec, both gradient specs and ColorSpec return a new Drawable on each call, while
     * DrawableWrapperSpec returns the same instance every time.
     */
    Drawable createDrawable();


    class BitmapSpec implements DrawableSpec {

        public final Bitmap bitmap;

        public BitmapSpec(Bitmap bm) {
            bitmap = bm;
        }

        @Override
        public Drawable createDrawable() {
            // Uses the application-wide Resources from CommonApp, so the bitmap is scaled for the
            // screen density rather than drawn at its raw pixel size.
            return new BitmapDrawable(CommonApp.getInstance2().getResources(), bitmap);
        }


    }


    class DrawableWrapperSpec implements DrawableSpec {


        public final Drawable drawable;

        public DrawableWrapperSpec(Drawable dw) {
            drawable = dw;
        }

        @Override
        public Drawable createDrawable() {
            // All callers share this one Drawable, so bounds, alpha or state set through one user
            // show up in every other.
            return drawable;
        }
    }


    class MultiColorGradientSpec implements DrawableSpec {


        public final int[] colors;
        /**
         * When non-null it must have the same length as colors, since both
         * GradientDrawable.setColors and LinearGradient pair stops with colours by index.
         */
        @Nullable
        public final float[] offsets;
        public final GradientDrawable.Orientation orientation;

        public MultiColorGradientSpec(int[] colors, @Nullable float[] offsets) {
            this(colors, offsets, GradientDrawable.Orientation.LEFT_RIGHT);
        }

        public MultiColorGradientSpec(int[] colors, @Nullable float[] offsets, GradientDrawable.Orientation orientation) {
            this.colors = colors;
            this.offsets = offsets;
            this.orientation = orientation;
        }

        @Override
        public Drawable createDrawable() {
            // GradientDrawable.setColors with offsets exists only from API 29. Below that, offsets
            // are honoured through a ShapeDrawable with a LinearGradient shader, and without
            // offsets a plain GradientDrawable is enough at any level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && offsets != null) {
                GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
                gradientDrawable.setColors(colors, offsets);
                return gradientDrawable;
            } else if (offsets != null) {
                return createShapeDrawable();
            }
            return new GradientDrawable(orientation, colors);
        }

        public final Drawable createShapeDrawable() {
            ShapeDrawable shapeDrawable = new ShapeDrawable();
            shapeDrawable.setShape(new RectShape());
            // resize is called with the drawable's current size whenever its bounds change, so the
            // gradient end points always match the drawn rectangle.
            shapeDrawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
                @Override
                public Shader resize(int width, int height) {
                    float x0 = 0, x1 = 0, y0 = 0, y1 = 0;
                    // Maps the orientation to start and end points across the bounds, e.g. TL_BR
                    // on 100x50 runs from (0,0) to (100,50) and BOTTOM_TOP from (0,50) to (0,0).
                    switch (orientation) {
                        case LEFT_RIGHT: {
                            x0 = 0;
                            x1 = width;
                            y0 = 0;
                            y1 = 0;
                            break;
                        }
                        case RIGHT_LEFT: {
                            x0 = width;
                            x1 = 0;
                            y0 = 0;
                            y1 = 0;
                            break;
                        }
                        case TOP_BOTTOM: {
                            x0 = 0;
                            x1 = 0;
                            y0 = 0;
                            y1 = height;
                            break;
                        }
                        case BOTTOM_TOP: {
                            x0 = 0;
                            x1 = 0;
                            y0 = height;
                            y1 = 0;
                            break;
                        }
                        case TL_BR: {
                            x0 = 0;
                            x1 = width;
                            y0 = 0;
                            y1 = height;
                            break;
                        }
                        case TR_BL: {
                            x0 = width;
                            x1 = 0;
                            y0 = 0;
                            y1 = height;
                            break;
                        }
                        case BL_TR: {
                            x0 = 0;
                            x1 = width;
                            y0 = height;
                            y1 = 0;
                            break;
                        }
                        case BR_TL: {
                            x0 = width;
                            x1 = 0;
                            y0 = height;
                            y1 = 0;
                            break;
                        }
                    }
                    // CLAMP repeats the edge colours outside the gradient line; offsets may be
                    // null here only if this method is called directly, and then the colours are
                    // spaced evenly.
                    return new LinearGradient(x0, y0, x1, y1, colors, offsets, Shader.TileMode.CLAMP);
                }
            });
            return shapeDrawable;
        }

    }


    class TwoColorGradientSpec implements DrawableSpec {


        public final int startColor;
        public final int endColor;
        public final GradientDrawable.Orientation orientation;

        public TwoColorGradientSpec(int startColor, int endColor) {
            this(startColor, endColor, GradientDrawable.Orientation.LEFT_RIGHT);
        }

        public TwoColorGradientSpec(int startColor, int endColor, GradientDrawable.Orientation orientation) {
            this.startColor = startColor;
            this.endColor = endColor;
            this.orientation = orientation;
        }

        @Override
        public Drawable createDrawable() {
            // Builds a fresh array each call, so the two colours are spaced evenly along the
            // stored orientation.
            return new GradientDrawable(orientation, new int[]{startColor, endColor});
        }
    }


    class ColorSpec implements DrawableSpec {

        public final int color;

        public ColorSpec(int color) {
            this.color = color;
        }

        @Override
        public Drawable createDrawable() {
            // A solid fill of the whole bounds with the stored ARGB colour.
            return new ColorDrawable(color);
        }
    }

}
