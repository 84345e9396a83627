/*
 * Inflates a tip bar: a text view showing a fixed message that ends in an inline image, and an
 * image view used as a close icon. Each click goes to the single AuthTipsListener set by
 * setClickListen, and clicks are ignored while it is null.
 */
package com.evrodor.doctor.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evrodor.doctor.R;

public class MessAuthTipsView extends LinearLayout implements View.OnClickListener {

    private TextView tipsText;
    AuthTipsListener listener;

    public MessAuthTipsView(Context context) {
        super(context);
        initView();
    }

    public MessAuthTipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MessAuthTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.h1, this);
        tipsText = findViewById(R.id.a53);
        ImageView closeIcon = findViewById(R.id.os);
        tipsText.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        // Runs once during construction; nothing changes the text afterwards.
        showTips();
    }

    private void showTips() {
        // %1$s is filled with the int drawable id, so the img src holds its decimal digits, which
        // getDrawableById parses back.
        String str = String.format("您已关闭家长发送消息询问的权限，点击设置可开启<img src='%1$s'>", R.drawable.la);
        // Html.fromHtml calls the image getter for each img tag; no tag handler is passed.
        tipsText.setText(Html.fromHtml(str, source -> getDrawableById(source), null));
    }

    // The img source holds a drawable resource id
    private Drawable getDrawableById(String source) {
        // parseInt throws NumberFormatException for any src that is not a decimal integer.
        int id = Integer.parseInt(source);
        Drawable drawable = getResources().getDrawable(id);
        // An ImageSpan draws at the drawable's bounds, so they are set to its intrinsic size;
        // unset bounds would show nothing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    @Override
    public void onClick(View v) {
        // The view id picks the callback: the text goes to onTipsClick and the close icon to
        // onIconClick.
        if (v.getId() == R.id.a53) {
            if (listener != null) {
                listener.onTipsClick();
            }
        } else if (v.getId() == R.id.os) {
            if (listener != null) {
                listener.onIconClick();
            }
        }
    }

    public void setClickListen(AuthTipsListener listener) {
        this.listener = listener;
    }

    public interface AuthTipsListener {
        void onTipsClick();

        void onIconClick();
    }
}
