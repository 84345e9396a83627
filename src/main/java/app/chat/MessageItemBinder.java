/*
 * Creates and binds the assistant-style chat message rows shared by the list adapters, and acts as
 * their click, long-click and double-click listener. getItemViewType maps a type string to an int
 * code, and createMessageViewHolder inflates that code's layout and registers this binder on the
 * tappable views. bindMessageHolder logs an exposure event, then fills the sender header and the
 * body for the holder's type. Bound views carry their MessageInfo as a tag, which onClick and
 * onDoubleClick cast back before calling clickListener. That listener is read when the event
 * fires, except for template buttons, which get it at bind time.
 */
package app.chat;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.CommonApp;
import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.message.MessageInfo;
import com.evrodor.doctor.module.base.service.message.bean.ImageExtra;
import com.evrodor.doctor.module.base.service.message.bean.RichExtra;
import com.evrodor.doctor.module.base.service.message.bean.TextExtra;
import com.evrodor.doctor.module.message.widget.MessageRichTypeView;
import com.evrodor.doctor.module.message.widget.MessageTextView;

import transform.CornerTransform;

import analytics.event.EventPacket;

import app.chat2.ChatMessageUtils;
import app.chat2.HtmlMessageUtils;
import app.chat2.TemplateButtonBuilder;
import app.message.holder.AssistantBaseHolder;
import app.message.holder.AssistantImageHolder;
import app.message.holder.AssistantLinkHolder;
import app.message.holder.AssistantRichTypeHolder;
import app.message.holder.AssistantTemplateHolder;
import app.message.holder.AssistantTextHolder;
import app.message.holder.AssistantTextReplyHolder;
import app.message.holder.BaseRecyclerHolder;
import app.message.holder.MessageBaseHolder;

import app.chat.ChatItemClickListener;

public class MessageItemBinder implements View.OnClickListener, View.OnLongClickListener, MessageTextView.DoubleClickListener {

    /**
     * Codes shared by getItemViewType and createMessageViewHolder; unknown type strings map to
     * TYPE_UNKNOWN, and createMessageViewHolder treats any other value the same way.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_LINK = 3;
    public static final int TYPE_RICH = 4;
    public static final int TYPE_TEMPLATE = 5;
    public static final int TYPE_UNKNOWN = 6;
    /**
     * Context passed to ChatMessageUtils when showPopupMenu builds a message menu.
     */
    public Activity activity;
    /**
     * Null until setItemClickListener is called; the click, double-click and rich-view callbacks
     * check it for null before use.
     */
    public ChatItemClickListener clickListener;
    /**
     * Built once from the dp_8 dimension and reused for every avatar this binder loads.
     */
    public CornerTransform avatarTransformation;

    public MessageItemBinder(Activity activity) {
        this.activity = activity;
        this.avatarTransformation = new CornerTransform(ResUtils.getDimenPixelSize(R.dimen.dp_8), 0);
    }

    public int getItemViewType(MessageInfo message) {
        // Constant-first equals keeps a null type safe; it maps to TYPE_UNKNOWN.
        if ("text".equals(message.type)) {
            return TYPE_TEXT;
        } else if ("image".equals(message.type)) {
            return TYPE_IMAGE;
        } else if ("link".equals(message.type)) {
            return TYPE_LINK;
        } else if ("rich".equals(message.type)) {
            return TYPE_RICH;
        } else if ("template".equals(message.type)) {
            return TYPE_TEMPLATE;
        } else {
            return TYPE_UNKNOWN;
        }
    }

    @Override
    public void onDoubleClick(View v) {
        int id = v.getId();
        // The same ids appear in several layouts, so one test covers the mine, assistant and
        // advisory message views. The tag, set during binding, must be a MessageInfo or the cast
        // throws.
        if (id == R.id.mine_message || id == R.id.assistant_message || id == R.id.advisory_message) {
            MessageInfo logMessageInfo = (MessageInfo) v.getTag();
            if (clickListener != null) {
                clickListener.onMessageDoubleClick(logMessageInfo);
            }
        }
    }

    public final View inflateItem(int layout, ViewGroup parent) {
        // Inflating against parent without attaching gives the item its layout params and leaves
        // attachment to the RecyclerView.
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    public void bindMessageHolder(@NonNull BaseRecyclerHolder holder, MessageInfo messageInfo) {
        // Sends one exposure event per bind, so a row scrolled away and rebound is reported again.
        // A chatType of 1 labels it with the system_message string; every other value gets
        // exclusive_assistant.
        EventPacket.obtainWithView("d_message_card_s", holder.itemView)
                .put("messageId", messageInfo.id)
                .put("businessType", messageInfo.chatType == 1 ? CommonApp.getInstance().getString(R.string.system_message) :
                        CommonApp.getInstance().getString(R.string.exclusive_assistant))
                .put("contentType", messageInfo.type)
                .send();
        // The cast requires every holder passed in to extend AssistantBaseHolder, or binding
        // throws ClassCastException.
        AssistantBaseHolder baseHolder = (AssistantBaseHolder) holder;
        // The null-user branch resets the name and avatar so a recycled row does not keep the
        // previous sender.
        if (messageInfo.user != null) {
            baseHolder.name.setText(messageInfo.user.name);
            baseHolder.icon.setTransformation(avatarTransformation);
            baseHolder.icon.loadUrl(messageInfo.user.headUrl, -1);
        } else {
            baseHolder.name.setText(null);
            baseHolder.icon.setImageResource(R.drawable.icon_doctor_talk);
        }
        if (holder instanceof AssistantTextHolder) {
            AssistantTextHolder textHolder = (AssistantTextHolder) holder;
            // The tag lets onDoubleClick recover this message. A refMsgId of 0 or less hides the
            // reply block, and quoted text is parsed from refMsgExtra only when the referenced
            // message was text.
            HtmlMessageUtils.setHtmlText(textHolder.message, messageInfo.getTextExtra().text);
            textHolder.message.setTag(messageInfo);
            if (messageInfo.refMsgId > 0L) {
                textHolder.replyMsg.setVisibility(View.VISIBLE);
                textHolder.replyMsg.setTag(messageInfo);
                if ("text".equals(messageInfo.refMsgType)) {
                    String refTxt = TextExtra.parse(messageInfo.refMsgExtra).text;
                    HtmlMessageUtils.setHtmlText(textHolder.replyMsg, refTxt);
                }
                textHolder.replyMsg.setMessageInfo(messageInfo);
            } else {
                textHolder.replyMsg.setVisibility(View.GONE);
            }
        } else if (holder instanceof AssistantImageHolder) {
            AssistantImageHolder imageHolder = (AssistantImageHolder) holder;
            ImageExtra imageExtra = messageInfo.getImageExtra();
            imageHolder.image.setImageUri(imageExtra.imageUrl);
            // Hands the ImageExtra and the chat_image_message width and height, read in pixels
            // from the view's resources, to ChatMessageUtils.fitChatImageSize to size the image
            // view.
            ChatMessageUtils.fitChatImageSize(imageHolder.image, imageExtra,
                    imageHolder.image.getResources().getDimensionPixelSize(R.dimen.chat_image_message_width),
                    imageHolder.image.getResources().getDimensionPixelSize(R.dimen.chat_image_message_height));
            // The tag goes on imageLayout because that view, not the image, has the click listener
            // that reads it in onClick.
            imageHolder.imageLayout.setTag(messageInfo);
        } else if (holder instanceof AssistantLinkHolder) {
            AssistantLinkHolder linkHolder = (AssistantLinkHolder) holder;
            linkHolder.cover.setImageUri(messageInfo.getLinkExtra().linkCover);
            linkHolder.title.setText(messageInfo.getLinkExtra().linkTitle);
            linkHolder.linkLayout.setTag(messageInfo);
            // Same reply rule as text: the block shows only for a positive refMsgId, and the
            // message is passed to replyMsg.
            if (messageInfo.refMsgId > 0L) {
                linkHolder.replyMsg.setVisibility(View.VISIBLE);
                linkHolder.replyMsg.setMessageInfo(messageInfo);
            } else {
                linkHolder.replyMsg.setVisibility(View.GONE);
            }
        } else if (holder instanceof AssistantRichTypeHolder) {
            AssistantRichTypeHolder richHolder = (AssistantRichTypeHolder) holder;
            richHolder.richTypeLayout.setTag(messageInfo);
            // The title is hidden when null or empty; the null test must come first for isEmpty to
            // be safe.
            if (messageInfo.getRichExtra().title == null || messageInfo.getRichExtra().title.isEmpty()) {
                richHolder.title.setVisibility(View.GONE);
            } else {
                richHolder.title.setVisibility(View.VISIBLE);
                richHolder.title.setText(messageInfo.getRichExtra().title);
            }
            HtmlMessageUtils.setHtmlText(richHolder.content, messageInfo.getRichExtra().msgContent);
            richHolder.richTypeView.setData(messageInfo);
        } else if (holder instanceof AssistantTemplateHolder) {
            AssistantTemplateHolder templateHolder = (AssistantTemplateHolder) holder;
            templateHolder.templateLayout.setTag(messageInfo);
            // Only the title depends on this test; the resource and buttons are filled for every
            // template. populateButtons gets the clickListener current at bind time, so a listener
            // set later reaches these buttons only after the row is rebound.
            if (!TextUtils.isEmpty(messageInfo.getTemplateExtra().title)) {
                templateHolder.title.setVisibility(View.VISIBLE);
                templateHolder.title.setText(messageInfo.getTemplateExtra().title);
            } else {
                templateHolder.title.setVisibility(View.GONE);
            }
            templateHolder.templateView.setData(messageInfo.getTemplateExtra().resource);
            TemplateButtonBuilder.populateButtons(
                    templateHolder.containerLayout,
                    templateHolder.buttonLayout,
                    templateHolder.divider,
                    messageInfo,
                    clickListener
            );
        } else if (holder instanceof AssistantTextReplyHolder) {
            ((AssistantTextReplyHolder) holder).message.setText(R.string.message_unrecognized_type_tips);
        }
    }

    public MessageBaseHolder createMessageViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TEXT) {
            // Text bubbles get long-click and double-click handling, but no plain click listener.
            AssistantTextHolder holder = new AssistantTextHolder(inflateItem(R.layout.item_chat_assistant_text, parent));
            holder.message.setOnLongClickListener(this);
            holder.message.setOnDoubleClickListener(this);
            return holder;
        } else if (viewType == TYPE_IMAGE) {
            AssistantImageHolder imageHolder = new AssistantImageHolder(inflateItem(R.layout.item_chat_assistant_image, parent));
            imageHolder.imageLayout.setOnClickListener(this);
            imageHolder.imageLayout.setOnLongClickListener(this);
            return imageHolder;
        } else if (viewType == TYPE_LINK) {
            AssistantLinkHolder linkHolder = new AssistantLinkHolder(inflateItem(R.layout.item_chat_assistant_link, parent));
            linkHolder.linkLayout.setOnLongClickListener(this);
            linkHolder.linkLayout.setOnClickListener(this);
            return linkHolder;
        } else if (viewType == TYPE_RICH) {
            AssistantRichTypeHolder richHolder = new AssistantRichTypeHolder(inflateItem(R.layout.item_chat_assistant_rich, parent));
            richHolder.richTypeLayout.setOnClickListener(this);
            richHolder.richTypeLayout.setOnLongClickListener(this);
            // A tap on a rich-view item opens the menu on the outer layout, and a resource tap is
            // forwarded; both do nothing while clickListener is null.
            richHolder.richTypeView.setClickListener(new MessageRichTypeView.RichClickListener() {
                @Override
                public void onItemClick() {
                    if (clickListener != null) {
                        showPopupMenu(richHolder.richTypeLayout);
                    }
                }

                @Override
                public void onResourceClick(MessageInfo messageInfo, RichExtra.Resource resource) {
                    if (clickListener != null) {
                        clickListener.onResourceClick(messageInfo, resource);
                    }
                }
            });
            // Returns true even without a listener, so the long press is consumed and no click
            // follows it.
            richHolder.content.setOnLongClickListener(itemView -> {
                if (clickListener != null) {
                    showPopupMenu(richHolder.richTypeLayout);
                }
                return true;
            });
            return richHolder;
        } else if (viewType == TYPE_TEMPLATE) {
            // No listeners are attached here; template buttons are wired during binding.
            return new AssistantTemplateHolder(inflateItem(R.layout.item_chat_assistant_template, parent));
        } else {
            // Fallback for TYPE_UNKNOWN and any unexpected code.
            return new AssistantTextReplyHolder(inflateItem(R.layout.item_chat_assistant_unrecognized, parent));
        }
    }

    public void setItemClickListener(ChatItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Used by onLongClick and the rich-view callbacks; ChatMessageUtils builds the menu from this
     * activity, the anchor view and the current listener.
     */
    public void showPopupMenu(View v) {
        ChatMessageUtils.showMessageMenu(activity, v, clickListener);
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        // Tracking runs before dispatch, so the click is recorded even when its id matches no
        // branch or no listener is set.
        ClickTracker.trackViewOnClick(v);
        // Image, link and error-view clicks each read the MessageInfo tag and call the matching
        // listener method; views with any other id are ignored.
        if (v.getId() == R.id.mine_image_layout || v.getId() == R.id.assistant_image_layout ||
                v.getId() == R.id.advisory_image_layout) {
            MessageInfo logMessageInfo = (MessageInfo) v.getTag();
            if (clickListener != null) {
                clickListener.onImageClick(logMessageInfo);
            }
        } else if (v.getId() == R.id.mine_link_layout || v.getId() == R.id.assistant_link_layout ||
                v.getId() == R.id.advisory_link_layout) {
            MessageInfo logMessageInfo = (MessageInfo) v.getTag();
            if (clickListener != null) {
                clickListener.onLinkClick(logMessageInfo);
            }
        } else if (v.getId() == R.id.error_view) {
            MessageInfo logMessageInfo = (MessageInfo) v.getTag();
            if (clickListener != null) {
                clickListener.onRetryClick(logMessageInfo);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Every view registered for long clicks gets the message menu anchored on itself;
        // returning true stops a click from firing after the press.
        showPopupMenu(v);
        return true;
    }
}
