/*
 * Base for list footers. Every constructor funnels into the three-argument one, which calls
 * initAttributes before a subclass's own field initializers run. Subclasses therefore set up their
 * views in initAttributes and must not give those fields initializers. updateState is the subclass
 * hook for footer state changes.
 */
package com.evrodor.common.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrodor.doctor.R;

public abstract class ListFooterView extends FrameLayout {

    public ListFooterView(@NonNull Context context) {
        this(context, null);
    }

    public ListFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.listFooterViewStyle);
    }

    public ListFooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public abstract void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr);

    public abstract void updateState(int state);

}
