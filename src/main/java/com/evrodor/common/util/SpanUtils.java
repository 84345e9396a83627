/*
 * Collects text and spans in one SpannableStringBuilder tied to a TextView. Each append call first
 * records the builder's current length in pieceStart, and every style setter spans from pieceStart
 * to the current end, so a setter styles only what the latest append added. A blank gap is one
 * space character covered by SpaceSpan, which gives it a fixed width and draws nothing. Click
 * setters raise the clickable flag, which create() reads; create() should come last so the view
 * gets the finished text and its link handling.
 */
package com.evrodor.common.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Builds styled text for one TextView piece by piece: each append starts a piece, and the setters
 * that follow style that last piece. create() puts the text on the view and returns it.
 */
public class SpanUtils {
    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    public static final int ALIGN_CENTER = 2;

    public final TextView textView;
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Offset where the latest piece begins. After append("ab") then append("cd") it is 2, so a
     * colour set next covers only "cd".
     */
    public int pieceStart;
    /**
     * Without LinkMovementMethod, which create() installs when this is set, touches never reach
     * ClickableSpan.onClick.
     */
    public boolean clickable;

    private SpanUtils(TextView textView) {
        this.textView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        pieceStart = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtils appendLine() {
        return append("\n");
    }

    /** A blank of the given width in pixels. */
    public SpanUtils appendSpace(int size) {
        pieceStart = builder.length();
        addSpace(size);
        return this;
    }

    /** An image from a drawable resource, aligned ALIGN_BOTTOM, ALIGN_BASELINE or ALIGN_CENTER. */
    public SpanUtils appendImage(int resId, int align) {
        pieceStart = builder.length();
        // An ImageSpan needs a character to replace, so one space is appended and the image is
        // drawn in its place.
        builder.append(" ");
        // Turns this class's constants into DynamicDrawableSpan's; any value other than
        // ALIGN_CENTER or ALIGN_BASELINE gives bottom alignment.
        int verticalAlignment = align == ALIGN_CENTER ? DynamicDrawableSpan.ALIGN_CENTER
                : align == ALIGN_BASELINE ? DynamicDrawableSpan.ALIGN_BASELINE : DynamicDrawableSpan.ALIGN_BOTTOM;
        builder.setSpan(new ImageSpan(textView.getContext(), resId, verticalAlignment), pieceStart, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** A blank of the given width in pixels after the last piece. */
    public SpanUtils setMarginRight(int size) {
        // The gap joins the last piece: pieceStart stays at that piece's start, so setters that
        // follow span both the text and the gap.
        int start = pieceStart;
        addSpace(size);
        pieceStart = start;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return setSpan(new ForegroundColorSpan(color));
    }

    public SpanUtils setTypeface(Typeface typeface) {
        return setSpan(new TypefaceSpan(typeface));
    }

    public SpanUtils setClickSpan(ClickableSpan span) {
        clickable = true;
        return setSpan(span);
    }

    public SpanUtils setClickSpan(int color, boolean underline, View.OnClickListener listener) {
        return setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A null listener is allowed; the span still shows its colour, and a tap does
                // nothing.
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The link's colour and underline come from the arguments, not the view's default
                // link style.
                ds.setColor(color);
                ds.setUnderlineText(underline);
            }
        });
    }

    public SpannableStringBuilder create() {
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // Colour 0 is transparent, so tapping a link leaves no highlight behind.
            textView.setHighlightColor(0);
        }
        textView.setText(builder);
        return builder;
    }

    private SpanUtils setSpan(Object span) {
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended later, so each new
        // piece starts unstyled.
        builder.setSpan(span, pieceStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    private void addSpace(int size) {
        int start = builder.length();
        builder.append(" ");
        builder.setSpan(new SpaceSpan(size), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Takes the given width and draws nothing. */
    static final class SpaceSpan extends ReplacementSpan {
        final int width;

        SpaceSpan(int width) {
            this.width = width;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The space character is measured at this width whatever the paint's font, e.g. 12
            // gives a 12-pixel gap.
            return width;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, @NonNull Paint paint) {
        }
    }
}
