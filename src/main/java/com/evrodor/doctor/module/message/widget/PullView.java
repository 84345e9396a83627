/*
 * Base for a pull indicator frame. Each constructor calls initView before returning, and
 * subclasses report progress through setLoadState with an int state.
 */
package com.evrodor.doctor.module.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
public abstract class PullView extends FrameLayout {

    public PullView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PullView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PullView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Runs inside the superclass constructor, before subclass field initializers run. A subclass
     * must not give initial values to fields it sets here, or those values would overwrite what
     * this method assigned.
     */
    public abstract void initView(Context context);


    public abstract void setLoadState(int loadState);
}
