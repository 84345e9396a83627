/*
 * Shows a list footer whose progress view and message change with the integer state passed to
 * updateState. The layout is inflated once during construction from the footerLayout attribute,
 * and the two child views it must contain are looked up then. An optional FooterProvider supplies
 * the message for state 5 and the click listener for state 4. Without one, built-in strings and no
 * listener are used.
 */
package com.evrodor.common.widget.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrodor.doctor.R;

public class LazyListFooterView extends ListFooterView {
    public View loadingView;
    public TextView messageView;
    /**
     * Read on each updateState call, so a provider set after construction applies from the next
     * state change.
     */
    public FooterProvider footerProvider;

    public LazyListFooterView(Context context) {
        super(context);
    }

    public LazyListFooterView(Context context, @Nullable AttributeSet attrs) {
        // Passes listFooterViewStyle as the default style, the same value the two-argument
        // ListFooterView constructor would supply.
        super(context, attrs, R.attr.listFooterViewStyle);
    }

    public LazyListFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // If footerLayout names a layout that cannot be inflated, the catch inflates the default
        // lazy_list_footer instead. The array is recycled on both paths.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LazyListFooterView, defStyleAttr, 0);
        try {
            View.inflate(context, typedArray.getResourceId(R.styleable.LazyListFooterView_footerLayout, R.layout.lazy_list_footer), this);
        } catch (Exception e) {
            e.printStackTrace();
            View.inflate(context, R.layout.lazy_list_footer, this);
        } finally {
            typedArray.recycle();
        }
        // Any custom footerLayout must contain lazy_list_foot_progressbar and a TextView lazy_list_foot_title, because
        // updateState uses both without null checks.
        loadingView = findViewById(R.id.lazy_list_foot_progressbar);
        messageView = (TextView) findViewById(R.id.lazy_list_foot_title);
    }

    @Override
    public void updateState(int state) {
        // State 3 shows both views but keeps whatever message was last set. State 2 also sets the
        // loading string.
        if (state == 3) {
            setOnClickListener(null);
            loadingView.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            setOnClickListener(null);
            loadingView.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(R.string.footer_loading);
        } else if (state == 5) {
            setOnClickListener(null);
            loadingView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            String text = getContext().getString(R.string.footer_no_more);
            // A provider that returns null text falls back to footer_no_more.
            if (footerProvider != null && footerProvider.getText() != null) {
                text = footerProvider.getText();
            }
            messageView.setText(text);
        }else if(state == 4){
            loadingView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(R.string.footer_load_error);
            // The provider's listener may itself be null, which also leaves the footer
            // unclickable.
            if(footerProvider != null){
                setOnClickListener(footerProvider.getClickListener());
            }else {
                setOnClickListener(null);
            }
        } else {
            // Any other state hides both views with INVISIBLE, so the footer keeps its height.
            loadingView.setVisibility(View.INVISIBLE);
            messageView.setVisibility(View.INVISIBLE);
        }
    }


    public void setFooterProvider(FooterProvider footerProvider) {
        this.footerProvider = footerProvider;
    }

    public interface FooterProvider {
        String getText();

        View.OnClickListener getClickListener();
    }
}
