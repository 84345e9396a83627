/*
 * Full-screen view of one text message. start packs an id, a type and a JSON payload into the
 * intent; onCreate parses the payload as a TextExtra and renders its text as HTML in a
 * MessageTextView. Tapping the text closes the screen.
 */
package com.evrodor.doctor.module.message.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.message.bean.TextExtra;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.message.widget.MessageTextView;

import app.chat2.HtmlMessageUtils;
import app.util2.ColorUtils;

public class MessageTextDetailActivity extends BaseActivity implements View.OnClickListener {

    private MessageTextView messageView;
    private final DisplayMetrics metrics = new DisplayMetrics();

    public static void start(Context context, long id, String type, String json) {
        Intent intent = new Intent(context, MessageTextDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("data", json);
        context.startActivity(intent);
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both flags are set before super.onCreate, matching the other detail screens.
        setImmersiveDisabled(false);
        setUseWrapper(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_text_detail);
        messageView = findViewById(R.id.msg_text);
        setWrapperBackground(ColorUtils.getColor(this, R.color.gray_f6f6f6));
        getIntent().getLongExtra("id", -1L);
        getIntent().getStringExtra("type");
        // Only the data extra affects what is shown, and it must be parseable by TextExtra.parse.
        final TextExtra textExtra = TextExtra.parse(getIntent().getStringExtra("data"));
        showText(textExtra.text);
    }

    public final void showText(String text) {
        HtmlMessageUtils.setHtmlText(messageView, text);
        messageView.setVisibility(View.VISIBLE);
        // The listener is attached after the text is set, so the whole message view acts as a
        // close button.
        messageView.setOnClickListener(this);
    }
}
