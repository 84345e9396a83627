/*
 * Pull indicator that inflates pull_view into itself and shows or hides a progress view and a text
 * label by state code.
 */
package com.evrodor.doctor.module.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.evrodor.doctor.R;

import androidx.annotation.Nullable;
public class PullViewImpl extends PullView {

    /**
     * Assigned in initView while the superclass constructor runs. Having no initializer keeps that
     * assignment from being overwritten afterwards.
     */
    public View progressBar;
    public TextView textView;

    public PullViewImpl(Context context) {
        super(context);
    }

    @Override
    public void initView(Context context) {
        View.inflate(context, R.layout.pull_view, this);
        progressBar = findViewById(R.id.pull_progressbar);
        textView = findViewById(R.id.pull_text);
    }


    @Override
    public void setLoadState(int loadState) {
        // State 2 shows only the progress view, and state 4 shows only the failure text. State 5,
        // or any other value, hides both. INVISIBLE keeps their space, so the frame's size does
        // not change between states.
        if (loadState == 2) {
            progressBar.setVisibility(View.VISIBLE);
            textView.setVisibility(View.INVISIBLE);
        } else if (loadState == 5) {
            progressBar.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.INVISIBLE);
        } else if (loadState == 4) {
            progressBar.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText("加载失败");
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.INVISIBLE);
        }
    }

    public PullViewImpl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PullViewImpl(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
