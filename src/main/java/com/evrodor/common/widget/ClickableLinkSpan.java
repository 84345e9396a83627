/*
 * Link span that records each click with ClickTracker before passing it to the listener given at
 * construction, and paints its text in a fixed colour, underlined, with any shadow removed.
 */
package com.evrodor.common.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import tracking.ClickTracker;
import tracking.TrackClick;
public class ClickableLinkSpan extends ClickableSpan {

    public View.OnClickListener listener;

    public ClickableLinkSpan(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    @TrackClick
    public void onClick(@NonNull View widget) {
        ClickTracker.trackViewOnClick(widget);
        // The listener is called without a null check, so it must be set before a click arrives.
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        //文字颜色
        ds.setColor(0xFF0578E6);
        //是否显示下划线
        ds.setUnderlineText(true);
        //去除阴影
        ds.clearShadowLayer();
    }
}
