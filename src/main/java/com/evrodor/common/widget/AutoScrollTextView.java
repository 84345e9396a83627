/*
 * TextSwitcher that cycles through a list of titles on a timer, sliding each new one up over the
 * old. A Handler on the thread that builds the view drives the loop. startAutoScroll posts
 * MSG_SWITCH; each switch calls advance, which bumps position, shows titles[position % size] and
 * reports onItemChanged. stopAutoScroll posts MSG_STOP, which drops pending switches. Detaching
 * records whether the loop was running and empties the queue, and reattaching restarts it.
 * makeView builds the two TextViews the switcher alternates between, and a tap reports the shown
 * index, or -1.
 */
package com.evrodor.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.evrodor.doctor.R;

import tracking.TrackClick;
import tracking.ClickTracker;
import androidx.annotation.ColorInt;

import res.StyleableResources;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 自动滚动的文字控件
 */
public class AutoScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public int animDuration = 300; // 展示动画的时间ms
    /**
     * Computed once from the initial animDuration, giving 300 + 2000 = 2300 ms; changing
     * animDuration later leaves it unchanged.
     */
    public int switchInterval = animDuration + 2000; // 切换间隔的时间ms

    public float textSize;
    public int textPadding;
    @ColorInt
    public int textColor = Color.GRAY;
    public String text;

    public CopyOnWriteArrayList<CharSequence> titles;

    /**
     * Count of advances since the last clear, -1 before the first; the shown index is position %
     * titles.size().
     */
    public volatile long position = -1;
    public Handler handler;
    public ItemClickListener itemClickListener;

    public static final int MSG_SWITCH = 1001;
    public static final int MSG_STOP = 1002;

    public Context context;

    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textSize = getResources().getDimensionPixelSize(R.dimen.dp_28);
        // Padding is half the text size above and below each line, e.g. 56 px text gives 28 px
        // padding.
        textPadding = (int) textSize / 2;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableResources.Styleable.AutoScrollTextView);
            if (a != null) {
                if (a.hasValue(0)) {
                    // Attribute index 0 supplies an initial text that is shown before any list is
                    // set.
                    text = a.getString(0);
                }
                a.recycle();
            }
        }

        // Runs after text is read from the attributes, because initView shows it when present.
        initView();
    }

    @SuppressLint("HandlerLeak")
    public final void initView() {
        titles = new CopyOnWriteArrayList<>();
        // MSG_SWITCH reposts itself every switchInterval, so the loop runs until MSG_STOP,
        // startAutoScroll or detaching from the window clears the queue. With an empty list it
        // keeps ticking without switching.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SWITCH:
                        if (titles.size() > 0)
                            advance();
                        handler.sendEmptyMessageDelayed(MSG_SWITCH, switchInterval);
                        break;
                    case MSG_STOP:
                        handler.removeMessages(MSG_SWITCH);
                        break;
                    default:
                        break;

                }
            }
        };

        // Must precede setText, because setFactory creates the two child TextViews that setText
        // writes into.
        setFactory(this);
        if (text != null) {
            setText(text);
        }
        // Entering text starts two text sizes below and exiting text ends two text sizes above,
        // e.g. 112 px for 56 px text.
        Animation in = new TranslateAnimation(0, 0, 2 * textSize, 0);
        in.setDuration(animDuration);
        in.setInterpolator(new AccelerateInterpolator());
        Animation out = new TranslateAnimation(0, 0, 0, -2 * textSize);
        out.setDuration(animDuration);
        out.setInterpolator(new AccelerateInterpolator());
        setInAnimation(in);
        setOutAnimation(out);
    }

    public final void clearTitles() {
        titles.clear();
        // Resetting to -1 makes the next advance show index 0.
        position = -1;
    }

    /**
     * Precondition: titles must not be empty, because the modulo below divides by its size; the
     * handler checks this before calling.
     */
    public final void advance() {
        if (position > Integer.MAX_VALUE - titles.size()) {
            // Folding keeps the same index, e.g. size 3 and position 2147483645 becomes 2, and the
            // next step gives index 0 either way.
            position = position % titles.size();
        }
        long p = ++position;
        int index = (int) (p % titles.size());
        CharSequence text = titles.get(index);
        setText(text);
        if (itemClickListener != null) {
            itemClickListener.onItemChanged(index, text);
        }
    }

    public void startAutoScroll() {
        // Clears every queued message, including an earlier loop or a pending MSG_STOP, so
        // repeated calls never run two loops; an empty list leaves scrolling stopped.
        handler.removeCallbacksAndMessages(null);
        if (titles == null || titles.isEmpty()) {
            return;
        }
        // Sent without delay, so the first title appears at once instead of after one interval.
        handler.sendEmptyMessage(MSG_SWITCH);
    }

    public void stopAutoScroll() {
        // Takes effect only when MSG_STOP is handled; a switch already due before it still runs.
        handler.sendEmptyMessage(MSG_STOP);
    }

    private boolean resumeOnAttach;

    @Override
    protected void onDetachedFromWindow() {
        // Counts as running only if a switch is queued and no stop is waiting.
        resumeOnAttach = handler.hasMessages(MSG_SWITCH) && !handler.hasMessages(MSG_STOP);
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            // Cleared first so a later attach does not restart by itself; the restart shows the
            // next title at once.
            resumeOnAttach = false;
            startAutoScroll();
        }
    }

    /**
     * Called by setFactory for each of the switcher's two children, so both share this styling.
     */
    public View makeView() {
        final TextView t = new TextView(context);
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        t.setMaxLines(1);
        t.setPadding(0, textPadding, 0, textPadding);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        t.setClickable(true);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setOnClickListener(new View.OnClickListener() {
            @Override
            @TrackClick
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                if (itemClickListener != null) {
                    // Reports -1 when no list is set or before the first advance, e.g. when only
                    // the attribute text is shown.
                    if (titles.size() > 0 && position != -1) {
                        itemClickListener.onItemClick((int) (position % titles.size()), t.getText().toString());
                    } else {
                        itemClickListener.onItemClick(-1, t.getText().toString());
                    }
                }
            }
        });
        return t;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the list and resets position but neither changes the shown text nor starts
     * scrolling; call startAutoScroll afterwards.
     */
    public void setTextList(List<CharSequence> titles) {
        clearTitles();
        this.titles.addAll(titles);
    }

    public interface ItemClickListener {
        public void onItemClick(int index, CharSequence text);

        public void onItemChanged(int index, CharSequence text);
    }
}
