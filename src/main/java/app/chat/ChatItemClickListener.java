package app.chat;

import android.app.Activity;

import com.evrodor.doctor.module.base.service.message.MessageInfo;
import com.evrodor.doctor.module.base.service.message.bean.RichExtra;
import com.evrodor.doctor.module.base.service.message.bean.TemplateExtra;
import com.evrodor.doctor.module.message.ui.MessageImageDetailActivity;
import com.evrodor.doctor.module.message.ui.MessageTextDetailActivity;

import app.media.PageRouter;
import app.router.ChatRouter;

/**
 * What a tap on a chat message does: images open full screen, text opens in the long-text page,
 * links, template buttons and rich resources open through the URL router, videos in the player.
 * Resend, quote and delete go to onRequeueMessage / onQuoteMessage / onDeleteMessage, which a chat
 * screen overrides. Built on a delegate, every call is handed to the delegate instead.
 */
public class ChatItemClickListener {

    public final Activity activity;
    public final ChatItemClickListener delegate;

    public ChatItemClickListener(Activity activity) {
        this.activity = activity;
        this.delegate = null;
    }

    public ChatItemClickListener(ChatItemClickListener delegate) {
        this.activity = delegate.activity;
        this.delegate = delegate;
    }

    public void onImageClick(MessageInfo message) {
        if (delegate != null) {
            delegate.onImageClick(message);
            return;
        }
        MessageImageDetailActivity.start(activity, message.extra);
    }

    public void onLinkClick(MessageInfo message) {
        if (delegate != null) {
            delegate.onLinkClick(message);
            return;
        }
        PageRouter.openUrl(activity, message.getLinkExtra().linkUrl);
    }

    public void onTextDoubleClick(MessageInfo message) {
        if (delegate != null) {
            delegate.onTextDoubleClick(message);
            return;
        }
        // Rich messages show their content text; plain text hands on its extra as it is.
        String json = "rich".equals(message.type) ? message.getRichExtra().msgContent : message.extra;
        MessageTextDetailActivity.start(activity, message.id, message.type, json);
    }

    public void onMessageDoubleClick(MessageInfo message) {
        onTextDoubleClick(message);
    }

    /**
     * Type 1 (title and image) opens url, type 2 plays the video at resourceUrl with url as its
     * cover, any other type (text and image) opens resourceUrl.
     */
    public void onRichResourceClick(MessageInfo message, RichExtra.Resource resource) {
        if (delegate != null) {
            delegate.onRichResourceClick(message, resource);
            return;
        }
        if (resource == null) {
            return;
        }
        if (resource.resourceType == 1) {
            PageRouter.openUrl(activity, resource.url);
        } else if (resource.resourceType == 2) {
            ChatRouter.openVideo(activity, resource.resourceUrl, resource.url);
        } else {
            PageRouter.openUrl(activity, resource.resourceUrl);
        }
    }

    public void onResourceClick(MessageInfo message, RichExtra.Resource resource) {
        onRichResourceClick(message, resource);
    }

    public void onOperationClick(MessageInfo message, TemplateExtra.OperationArea operationArea) {
        if (delegate != null) {
            delegate.onOperationClick(message, operationArea);
            return;
        }
        if (operationArea != null && operationArea.extra != null) {
            PageRouter.openUrl(activity, operationArea.extra.buttonUrl);
        }
    }

    public void onResendClick(MessageInfo message) {
        onRequeueMessage(message);
    }

    public void onRetryClick(MessageInfo message) {
        onRequeueMessage(message);
    }

    public void onReply(MessageInfo message) {
        onQuoteMessage(message);
    }

    public void onDelete(MessageInfo message) {
        onDeleteMessage(message);
    }

    public void onRequeueMessage(MessageInfo message) {
        if (delegate != null) {
            delegate.onRequeueMessage(message);
        }
    }

    public void onQuoteMessage(MessageInfo message) {
        if (delegate != null) {
            delegate.onQuoteMessage(message);
        }
    }

    public void onDeleteMessage(MessageInfo message) {
        if (delegate != null) {
            delegate.onDeleteMessage(message);
        }
    }
}
