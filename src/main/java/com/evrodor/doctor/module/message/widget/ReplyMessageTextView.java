/*
 * Shows the content of a quoted message inside a chat item and opens that content on tap.
 * setMessageInfo stores the message and picks the text by refMsgType. Image, link and template
 * messages get fixed placeholders, while rich and text messages are parsed from refMsgExtra and
 * rendered as HTML. setMessageInfo also registers the view as its own click listener, so taps are
 * handled once messageInfo is set. onClick branches on the same five type strings to open a detail
 * screen or a URL. For any other type the text is left as it was and a tap does nothing beyond
 * tracking.
 */
package com.evrodor.doctor.module.message.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.module.base.service.message.MessageInfo;
import com.evrodor.doctor.module.base.service.message.bean.LinkExtra;
import com.evrodor.doctor.module.base.service.message.bean.RichExtra;
import com.evrodor.doctor.module.base.service.message.bean.TemplateExtra;
import com.evrodor.doctor.module.base.service.message.bean.TextExtra;
import com.evrodor.doctor.module.message.ui.MessageImageDetailActivity;
import com.evrodor.doctor.module.message.ui.MessageTextDetailActivity;

import androidx.annotation.Nullable;
import app.media.PageRouter;

import app.chat2.HtmlMessageUtils;

/**
 * 引用消息的内容
 */
@SuppressLint("AppCompatCustomView")
public class ReplyMessageTextView extends TextView implements View.OnClickListener {
    public MessageInfo messageInfo;

    public ReplyMessageTextView(Context context) {
        super(context);
    }

    public ReplyMessageTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReplyMessageTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // Image messages pass the raw refMsgExtra string straight to the image detail screen.
        if ("image".equals(messageInfo.refMsgType)) {
            MessageImageDetailActivity.start(getContext(), messageInfo.refMsgExtra);
        } else if ("link".equals(messageInfo.refMsgType)) {
            // A link opens the linkUrl parsed out of refMsgExtra.
            PageRouter.openUrl(getContext(), LinkExtra.parse(messageInfo.refMsgExtra).linkUrl);
        } else if ("rich".equals(messageInfo.refMsgType)) {
            // Rich messages pass the parsed msgContent, while text messages pass the unparsed
            // refMsgExtra.
            MessageTextDetailActivity.start(getContext(), messageInfo.refMsgId, messageInfo.refMsgType, RichExtra.parse(messageInfo.refMsgExtra).msgContent);
        } else if ("template".equals(messageInfo.refMsgType)) {
            // A template opens the buttonUrl of the first operationArea entry. This happens only
            // when that list is non-empty and its first entry has an extra; otherwise the tap does
            // nothing. refMsgExtra is parsed again on each access.
            if (TemplateExtra.parse(messageInfo.refMsgExtra).operationArea != null && TemplateExtra.parse(messageInfo.refMsgExtra).operationArea.size() > 0
                    && TemplateExtra.parse(messageInfo.refMsgExtra).operationArea.get(0).extra != null) {
                PageRouter.openUrl(getContext(), TemplateExtra.parse(messageInfo.refMsgExtra).operationArea.get(0).extra.buttonUrl);
            }
        } else if ("text".equals(messageInfo.refMsgType)) {
            MessageTextDetailActivity.start(getContext(), messageInfo.refMsgId, messageInfo.refMsgType, messageInfo.refMsgExtra);
        }
    }

    public void setMessageInfo(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
        if ("image".equals(messageInfo.refMsgType)) {
            setText("[图片]");
        } else if ("link".equals(messageInfo.refMsgType)) {
            setText("[链接]");
        } else if ("rich".equals(messageInfo.refMsgType)) {
            HtmlMessageUtils.setHtmlText(this, RichExtra.parse(messageInfo.refMsgExtra).msgContent);
        } else if ("template".equals(messageInfo.refMsgType)) {
            // Templates show the same link placeholder as plain links.
            setText("[链接]");
        } else if ("text".equals(messageInfo.refMsgType)) {
            HtmlMessageUtils.setHtmlText(this, TextExtra.parse(messageInfo.refMsgExtra).text);
        }
        // Set after the text so every path, including unknown types, ends with this view handling
        // its own clicks.
        setOnClickListener(this);
    }
}
