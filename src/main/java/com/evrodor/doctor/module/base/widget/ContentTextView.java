/*
 * Shows HTML text with links drawn in the theme link colour, run through a TextHandler filter, and
 * handles span taps itself. A tapped URL span is opened through PageRouter, and the optional
 * ForwardListener then receives the link's visible text, its href and the routing result. Any
 * other clickable span runs its own onClick.
 */
package com.evrodor.doctor.module.base.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;

import handler.TextHandler;
import app.media.PageRouter;
import app.router2.RouteResult;

import com.ixlefen.HTMLTextView;
import com.ixlefen.MTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;

public class ContentTextView extends HTMLTextView implements MTextView.OnClickSpanListener {
    public ForwardListener forwardListener;

    public ContentTextView(Context context) {
        super(context);
    }

    public ContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        setLinkColor(getResources().getColor(R.color.theme_web_link_blue));
        addFilter(new TextHandler());
        // Makes this view its own span click listener so every span tap reaches onSpanClick.
        setOnClickSpanListener(this);
    }

    /**
     * Subclasses supply onClick; drawing forces the theme link colour with no underline, shadow or
     * background highlight.
     */
    public abstract static class ThemeLinkSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(DoctorApp.getInstance().getResources().getColor(R.color.theme_web_link_blue));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
            ds.bgColor = 0;
        }

    }

    @Override
    public void onSpanClick(ClickableSpan span) {
        if (span instanceof URLSpan) {
            String href = ((URLSpan) span).getURL();
            // Routing happens first, so the listener always gets the result of an attempt already
            // made.
            RouteResult result = PageRouter.openUrl(this.getContext(),href);
            if (forwardListener != null) {
                // If the span's range cannot be read from the text, the listener is still called,
                // with null text.
                try {
                    int spanStart = text.getSpanStart(span);
                    int spanEnd = text.getSpanEnd(span);
                    CharSequence spanned = text.subSequence(spanStart, spanEnd);
                    forwardListener.onForward(spanned, href, result);
                } catch (Exception e) {
                    forwardListener.onForward(null, href, result);
                }
            }
        } else {
            span.onClick(this);
        }
    }

    public void setForwardListener(ForwardListener forwardListener) {
        this.forwardListener = forwardListener;
    }

    public interface ForwardListener {
        void onForward(CharSequence txt, String href, RouteResult result);
    }
}
