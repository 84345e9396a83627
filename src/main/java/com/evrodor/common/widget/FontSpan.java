/*
 * Text span that swaps the font on the paint both when text is measured and when it is drawn, so
 * layout width and rendered glyphs use the same face. A fixed Typeface takes priority over a
 * family name. With a family name, the paint's current style is carried over to the new face, and
 * any bold or italic the new face cannot supply is imitated on the paint.
 */
package com.evrodor.common.widget;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FontSpan extends MetricAffectingSpan {

    @Nullable
    public final String fontFamily;

    @Nullable
    public final Typeface typeface;

    public FontSpan(@Nullable String fontFamily) {
        this(fontFamily, null);
    }

    public FontSpan(@NonNull Typeface typeface) {
        this(null, typeface);
    }

    public FontSpan(@Nullable String fontFamily, @Nullable Typeface typeface) {
        this.fontFamily = fontFamily;
        this.typeface = typeface;
    }

    /**
     * The wanted style bits are those the old style had and the new face lacks. For example, old
     * BOLD_ITALIC (3) with a face that only offers BOLD (1) gives 3 & ~1 = 2, so only the italic
     * skew is applied.
     */
    public final void applyFontFamily(@NonNull Paint paint, @NonNull String fontFamily) {
        final Typeface oldTypeface = paint.getTypeface();
        // A paint with no typeface counts as plain style 0, so nothing gets faked.
        final int oldStyle = oldTypeface == null ? 0 : oldTypeface.getStyle();
        Typeface newTypeface = Typeface.create(fontFamily, oldStyle);
        int want = oldStyle & ~newTypeface.getStyle();
        if ((want & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((want & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25F);
        }
        paint.setTypeface(newTypeface);
    }

    @Nullable
    public Typeface getTypeface() {
        return typeface;
    }

    /**
     * When both fields are null the paint is left untouched.
     */
    public final void applyToPaint(@NonNull Paint paint) {
        if (typeface != null) {
            paint.setTypeface(typeface);
        } else if (fontFamily != null) {
            applyFontFamily(paint, fontFamily);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint drawState) {
        applyToPaint(drawState);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        applyToPaint(paint);
    }
}
