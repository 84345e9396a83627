/*
 * Turns a text view into a seconds countdown. start disables the view and posts it as a Runnable,
 * run decrements remainingTime and reposts itself every 1000 ms, and reset restores the text read
 * at construction and re-enables the view. The listener gets onTick once from start and onFinish
 * from reset.
 */
package com.evrodor.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.Nullable;
public final class CountdownView extends AppCompatTextView implements Runnable {

    public interface OnCountDownListener {
        void onTick(CharSequence defaultText, long remainingTime);

        void onFinish();
    }

    public static final String timeSuffix = "S";
    public int totalTime = 60;
    public int remainingTime;
    public CharSequence defaultText;
    public OnCountDownListener listener;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Captured once, so the text shown after reset is whatever the view held when it was
        // built.
        this.defaultText = getText();
    }

    public void start() {
        setEnabled(false);
        remainingTime = totalTime;
        // run executes right away and decrements first, so with totalTime 60 the text goes
        // straight to "59 S"; once "0 S" has been shown, the next run calls reset.
        post(this);
        if (listener != null) {
            listener.onTick(defaultText, remainingTime);
        }
    }

    public void reset() {
        setText(defaultText);
        setEnabled(true);
        remainingTime = 0;
        removeCallbacks(this);
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops pending ticks without calling reset, so the view keeps its current text and
        // enabled state.
        removeCallbacks(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void run() {
        if (remainingTime == 0) {
            reset();
            return;
        }
        remainingTime--;
        setText(remainingTime + " " + timeSuffix);
        postDelayed(this, 1000);
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
