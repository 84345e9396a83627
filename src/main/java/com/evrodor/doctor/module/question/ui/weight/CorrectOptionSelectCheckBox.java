/*
 * Compound view that inflates a layout into itself from every constructor and keeps the check box
 * found in it. The checked state and text calls are forwarded to that check box.
 */
package com.evrodor.doctor.module.question.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

public class CorrectOptionSelectCheckBox extends FrameLayout {
    public CorrectOptionSelectCheckBox(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        FrameLayout.inflate(getContext(), R.layout.view_option_numer_checkbox, this);
        checkBox = findViewById(R.id.checkbox);
    }

    public CorrectOptionSelectCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CorrectOptionSelectCheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Assigned by initView during construction, so it is set once any constructor returns,
     * provided the layout contains the checkbox id. Being public, callers can also use it
     * directly.
     */
    public CheckBox checkBox;

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setChecked(boolean check) {
        checkBox.setChecked(check);
    }

    public void setText(String text) {
        checkBox.setText(text);
    }
}
