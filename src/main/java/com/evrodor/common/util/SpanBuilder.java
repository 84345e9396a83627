/*
 * Fluent builder for a SpannableString. setText stores the text and its length first. Each style
 * method then attaches a span over [from, to) and returns the builder so calls chain. build
 * returns the spannable and drops the context. Styling calls made before any non-null setText are
 * ignored by applySpan. The From variants run to the end of the text. Resource-based methods
 * dereference the context, so they must come before build.
 */
package com.evrodor.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.evrodor.common.widget.DrawableImageSpan;

public class SpanBuilder {

    public Context context;
    public SpannableString spannable;
    public int length;

    public SpanBuilder(Context context) {
        this.context = context;
    }

    public SpannableString build() {
        // Releases the context so the builder no longer keeps it alive. After this, sizeRes,
        // colorRes and image throw NullPointerException.
        context = null;
        return spannable;
    }

    public SpanBuilder bold(int from, int to) {
        applySpan(new StyleSpan(Typeface.BOLD), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanBuilder sizeResFrom(@androidx.annotation.DimenRes int resId, int from) {
        // The span runs to the text length, e.g. on "Total 12" (length 8) with from 6 only "12" is
        // resized.
        sizeRes(resId, from, length);
        return this;
    }

    public SpanBuilder sizeRes(@androidx.annotation.DimenRes int resId, int from, int to) {
        Resources resources = context.getResources();
        int px = resources.getDimensionPixelSize(resId);
        return size(px, from, to);
    }

    public SpanBuilder color(int color, int from, int to) {
        applySpan(new ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanBuilder colorResFrom(@androidx.annotation.ColorRes int resId, int from) {
        // Resources.getColor(int) ignores the theme, so themed colour attributes are not resolved.
        int color = context.getResources().getColor(resId);
        return color(color, from, length);
    }

    public SpanBuilder colorRes(@androidx.annotation.ColorRes int resId, int from, int to) {
        int color = context.getResources().getColor(resId);
        return color(color, from, to);
    }

    public SpanBuilder image(int resId, int from, int to) {
        Resources resources = context.getResources();

        Drawable drawable = resources.getDrawable(resId);
        // A drawable fresh from resources has empty bounds; setting them to its intrinsic size
        // gives the span a size to lay out and draw.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        applySpan(new DrawableImageSpan(drawable), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanBuilder sizeFrom(int pixelSize, int from) {
        return size(pixelSize, from, length);
    }

    public SpanBuilder size(int pixelSize, int from, int to) {
        applySpan(new AbsoluteSizeSpan(pixelSize), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }


    /**
     * Clamps only the outer edges, e.g. with length 5 the range (-2, 9) becomes (0, 5). Other bad
     * ranges, such as from greater than to, are passed on to setSpan unchanged.
     */
    public final void applySpan(Object o, int startIndex, int endIndex, int spanFlags) {
        if (spannable != null) {
            startIndex = startIndex < 0 ? 0 : startIndex;
            endIndex = endIndex > length ? length : endIndex;
            spannable.setSpan(o, startIndex, endIndex, spanFlags);
        }
    }

    public SpanBuilder setText(String text) {
        // A null text leaves any earlier text, spans and length in place.
        if (text != null) {
            length = text.length();
            spannable = new SpannableString(text);
        }
        return this;
    }

    public SpanBuilder underline(int from, int to) {
        applySpan(new UnderlineSpan(), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
