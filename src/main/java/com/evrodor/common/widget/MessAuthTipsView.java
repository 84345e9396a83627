/*
 * Inflates a tip bar into this LinearLayout and shows a message that ends in an inline drawable
 * image. Taps on the text or the close icon are forwarded to a TipsClickListener. Each constructor
 * calls initView, which inflates the layout, routes both views to this class's onClick and fills
 * in the text. The listener can be set at any time, because onClick checks it for null on each
 * tap.
 */
package com.evrodor.common.widget;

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

import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.doctor.R;

import tracking.ClickTracker;
/**
 * 消息权限的提示条
 */
public class MessAuthTipsView extends LinearLayout implements View.OnClickListener {

    private TextView tipsText;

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
        LayoutInflater.from(getContext()).inflate(R.layout.mess_auth_tips_view_layout, this);
        tipsText = (TextView) findViewById(R.id.tv_tips);
        ImageView closeIcon = (ImageView) findViewById(R.id.iv_tips_close);
        tipsText.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        setupTipsText();
    }

    private void setupTipsText() {
        // The %1$s placeholder in the img src receives the drawable's integer resource id, so
        // Html.fromHtml hands that number string back to the image getter.
        String tipsTextValue = "您已关闭家长发送消息询问的权限，点击设置可开启<img src='%1$s'>";
        String imageUrl = String.format(tipsTextValue, R.drawable.icon_tips_right);
        tipsText.setText(Html.fromHtml(imageUrl, source -> getDrawableFromId(source), null));
    }

    private Drawable getDrawableFromId(String resId) {
        // Reverses the formatting step by parsing the src string back into the resource id.
        int id = Integer.parseInt(resId);
        Drawable drawable = getResources().getDrawable(id);
        // Bounds are set to the drawable's intrinsic size so the inline image has a size to lay
        // out and draw in the text.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * Public field, and can also be set through setClickListen. If it is null, taps are still
     * tracked but not forwarded.
     */
    public TipsClickListener clickListener;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Chooses the callback by the clicked view's id.
        if (v.getId() == R.id.tv_tips) {
            if (clickListener != null)
                clickListener.onTipsClicked();
        } else if (v.getId() == R.id.iv_tips_close) {
            if (clickListener != null)
                clickListener.onCloseClicked();
        }
        // Called for every click, after any listener callback has run.
        ClickTracker.trackViewOnClick(v);
    }

    public void setClickListen(TipsClickListener listen) {
        this.clickListener = listen;
    }


    public interface TipsClickListener {
        void onTipsClicked();

        void onCloseClicked();
    }
}
