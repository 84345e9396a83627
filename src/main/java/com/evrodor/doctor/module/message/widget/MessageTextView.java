/*
 * A selectable text view that also reports double taps. Every touch event is fed to a
 * GestureDetector, whose onDoubleTap calls the optional DoubleClickListener. The event still goes
 * through normal TextView handling, so selection keeps working.
 */
package com.evrodor.doctor.module.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.rey.material.widget.TextView;

import androidx.annotation.NonNull;
public class MessageTextView extends TextView {

    public GestureDetector gestureDetector;

    public DoubleClickListener doubleClickListener;

    public MessageTextView(Context context) {
        super(context);
        initGestureDetector();
    }

    public MessageTextView(Context context, AttributeSet set) {
        super(context, set);
        initGestureDetector();
    }

    public MessageTextView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        initGestureDetector();
    }

    /**
     * Called from each constructor. It is final, so it cannot be overridden while the object is
     * still being built.
     */
    public final void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleClickListener != null) {
                    doubleClickListener.onDoubleClick(MessageTextView.this);
                }
                return true;
            }
        });
        setTextIsSelectable(true);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // The detector's return value is ignored and super always sees the event, so double taps
        // do not block text selection or other touch handling.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void setOnDoubleClickListener(DoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    public interface DoubleClickListener {
        void onDoubleClick(View view);
    }
}
