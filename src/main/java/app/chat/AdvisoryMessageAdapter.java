/*
 * Renders advisory chat messages through BaseChatAdapter's hooks. getOtherViewType turns a
 * message's type string into one of six int codes. createOtherViewHolder inflates the layout for
 * that code and makes the adapter, or a rich-view callback, the click, long-click and double-click
 * listener. bindOtherHolder fills the sender header first and then the body for the holder's type.
 * It tags views with their MessageInfo so listeners can recover the message, and startTime, set
 * through setStartTime, is the cutoff matchPosition tests.
 */
package app.chat;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.message.MessageInfo;
import com.evrodor.doctor.module.base.service.message.MessageUser;
import com.evrodor.doctor.module.base.service.message.bean.ImageExtra;
import com.evrodor.doctor.module.base.service.message.bean.RichExtra;
import com.evrodor.doctor.module.base.service.message.bean.TextExtra;
import com.evrodor.doctor.module.message.widget.MessageRichTypeView;

import app.chat2.HtmlMessageUtils;
import app.chat2.TemplateButtonBuilder;
import app.message.holder.AdvisoryBaseHolder;
import app.message.holder.AdvisoryImageHolder;
import app.message.holder.AdvisoryLinkHolder;
import app.message.holder.AdvisoryRichTypeHolder;
import app.message.holder.AdvisoryTemplateHolder;
import app.message.holder.AdvisoryTextHolder;
import app.message.holder.AdvisoryTextReplyHolder;
import app.message.holder.MessageBaseHolder;

public class AdvisoryMessageAdapter extends BaseChatAdapter {

    /**
     * View-type codes returned by getOtherViewType and tested in createOtherViewHolder, so the two
     * methods must agree; any type string outside the five known ones becomes TYPE_UNKNOWN and
     * gets the unrecognized-message layout.
     */
    public static final int TYPE_TEXT2 = 1;
    public static final int TYPE_IMAGE2 = 2;
    public static final int TYPE_LINK2 = 3;
    public static final int TYPE_RICH2 = 4;
    public static final int TYPE_TEMPLATE2 = 5;
    public static final int TYPE_UNKNOWN = 6;
    /**
     * Cutoff compared with each message's createTime in matchPosition; it stays null until
     * setStartTime is called, and while it is null no position matches.
     */
    public String startTime;

    public AdvisoryMessageAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getOtherViewType(MessageInfo messageInfo) {
        // Constant-first equals means a null type falls through every branch to TYPE_UNKNOWN
        // instead of throwing.
        if ("text".equals(messageInfo.type)) {
            return TYPE_TEXT2;
        } else if ("image".equals(messageInfo.type)) {
            return TYPE_IMAGE2;
        } else if ("link".equals(messageInfo.type)) {
            return TYPE_LINK2;
        } else if ("rich".equals(messageInfo.type)) {
            return TYPE_RICH2;
        } else if ("template".equals(messageInfo.type)) {
            return TYPE_TEMPLATE2;
        } else {
            return TYPE_UNKNOWN;
        }
    }

    @Override
    public void bindOtherHolder(@NonNull MessageBaseHolder holder, int position) {
        MessageInfo messageInfo = getItem(position);

        // This cast is unconditional, so every holder built by createOtherViewHolder must extend
        // AdvisoryBaseHolder; otherwise binding throws ClassCastException before any type-specific
        // branch runs.
        AdvisoryBaseHolder advisoryBaseHolder = (AdvisoryBaseHolder) holder;
        MessageUser user = messageInfo.user;
        // Both branches set the name, avatar and tag, so a recycled holder never keeps the
        // previous sender's header.
        if (user != null) {
            advisoryBaseHolder.name.setText(user.name);
            advisoryBaseHolder.icon.setTransformation(imageTransform);
            // Role 2 only changes the fallback drawable passed to loadUrl; both branches load the
            // same headUrl.
            if (messageInfo.user.role == 2) {
                advisoryBaseHolder.icon.loadUrl(messageInfo.user.headUrl, R.drawable.icon_yeemiao_default_avatar);
            } else {
                advisoryBaseHolder.icon.loadUrl(messageInfo.user.headUrl, R.drawable.icon_doctor_talk);
            }
            if (!TextUtils.isEmpty(messageInfo.user.tag)) {
                advisoryBaseHolder.relation.setText(messageInfo.user.tag);
                advisoryBaseHolder.relation.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the tag's space in the row, so the header does
                // not shift between messages with and without a tag.
                advisoryBaseHolder.relation.setVisibility(View.INVISIBLE);
            }
        } else {
            advisoryBaseHolder.name.setText(null);
            advisoryBaseHolder.icon.setImageResource(R.drawable.icon_doctor_talk);
            advisoryBaseHolder.relation.setVisibility(View.INVISIBLE);
        }
        if (holder instanceof AdvisoryTextHolder) {
            AdvisoryTextHolder textHolder = (AdvisoryTextHolder) holder;
            // The text goes through HtmlMessageUtils, and the tag lets the long-click and
            // double-click listeners registered in createOtherViewHolder find the message from the
            // view alone.
            HtmlMessageUtils.setHtmlText(textHolder.message, messageInfo.getTextExtra().text);
            textHolder.message.setTag(messageInfo);
            // A refMsgId of 0 or less means there is no quoted message, so the reply block is
            // hidden. Otherwise quoted text is parsed from refMsgExtra only when the referenced
            // message was text.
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
        } else if (holder instanceof AdvisoryImageHolder) {
            AdvisoryImageHolder imageHolder = (AdvisoryImageHolder) holder;
            ImageExtra imageExtra = messageInfo.getImageExtra();
            // The URI is set, then the same ImageExtra goes to the inherited loadImage. The tag
            // goes on imageLayout because that view, not the image, has the click and long-click
            // listeners.
            imageHolder.image.setImageUri(imageExtra.imageUrl);
            loadImage(imageHolder.image, imageExtra);
            imageHolder.imageLayout.setTag(messageInfo);
        } else if (holder instanceof AdvisoryLinkHolder) {
            AdvisoryLinkHolder linkHolder = (AdvisoryLinkHolder) holder;
            linkHolder.cover.setImageUri(messageInfo.getLinkExtra().linkCover);
            linkHolder.title.setText(messageInfo.getLinkExtra().linkTitle);
            linkHolder.linkLayout.setTag(messageInfo);
            // Links show the reply block under the same refMsgId rule as text, but no quoted text
            // is set here; only setMessageInfo receives the message.
            if (messageInfo.refMsgId > 0L) {
                linkHolder.replyMsg.setVisibility(View.VISIBLE);
                linkHolder.replyMsg.setMessageInfo(messageInfo);
            } else {
                linkHolder.replyMsg.setVisibility(View.GONE);
            }
        } else if (holder instanceof AdvisoryRichTypeHolder) {
            AdvisoryRichTypeHolder richHolder = (AdvisoryRichTypeHolder) holder;
            richHolder.richTypeLayout.setTag(messageInfo);

            // A null or empty title hides the title view; the null test comes first so isEmpty is
            // never called on null.
            if (messageInfo.getRichExtra().title == null || messageInfo.getRichExtra().title.isEmpty()) {
                richHolder.title.setVisibility(View.GONE);
            } else {
                richHolder.title.setVisibility(View.VISIBLE);
                richHolder.title.setText(messageInfo.getRichExtra().title);
            }

            HtmlMessageUtils.setHtmlText(richHolder.content, messageInfo.getRichExtra().msgContent);
            richHolder.richTypeView.setData(messageInfo);
        } else if (holder instanceof AdvisoryTemplateHolder) {
            AdvisoryTemplateHolder templateHolder = (AdvisoryTemplateHolder) holder;
            templateHolder.templateLayout.setTag(messageInfo);
            // Buttons are populated only in this titled branch, so an untitled template gets a
            // hidden title and no populateButtons call, while templateView is filled in both
            // cases.
            if (!TextUtils.isEmpty(messageInfo.getTemplateExtra().title)) {
                templateHolder.title.setVisibility(View.VISIBLE);
                templateHolder.title.setText(messageInfo.getTemplateExtra().title);
                TemplateButtonBuilder.populateButtons(
                        templateHolder.containerLayout,
                        templateHolder.buttonLayout,
                        templateHolder.divider,
                        messageInfo,
                        clickListener
                );
            } else {
                templateHolder.title.setVisibility(View.GONE);
            }
            templateHolder.templateView.setData(messageInfo.getTemplateExtra().resource);
        } else if (holder instanceof AdvisoryTextReplyHolder) {
            ((AdvisoryTextReplyHolder) holder).message.setText(R.string.message_unrecognized_type_tips);
        }
    }

    @Override
    public boolean matchPosition(int position) {
        MessageInfo o = getItem(position);
        if (o == null) {
            return false;
        }
        // The comparison is plain String.compareTo, which is lexicographic. Equal strings give 0
        // and match, and "10" against "9" gives a negative result and also matches, so the order
        // is chronological only when both strings share one fixed-width format. A missing item,
        // createTime or startTime gives false.
        return o.createTime != null && startTime != null && o.createTime.compareTo(startTime) <= 0;
    }

    @Override
    public MessageBaseHolder createOtherViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch inflates one layout for one code; TYPE_UNKNOWN and any other value fall
        // through to the unrecognized-message holder.
        if (viewType == TYPE_TEXT2) {
            AdvisoryTextHolder holder = new AdvisoryTextHolder(inflateView(R.layout.item_chat_advisory_text, parent));
            // Text bubbles get long-click and double-click handling from this adapter, but no
            // plain click listener.
            holder.message.setOnLongClickListener(this);
            holder.message.setOnDoubleClickListener(this);
            return holder;
        } else if (viewType == TYPE_IMAGE2) {
            AdvisoryImageHolder advisoryImageHolder = new AdvisoryImageHolder(inflateView(R.layout.item_chat_advisory_image, parent));
            advisoryImageHolder.imageLayout.setOnClickListener(this);
            advisoryImageHolder.imageLayout.setOnLongClickListener(this);
            return advisoryImageHolder;
        } else if (viewType == TYPE_LINK2) {
            AdvisoryLinkHolder advisoryLinkHolder = new AdvisoryLinkHolder(inflateView(R.layout.item_chat_advisory_link, parent));
            advisoryLinkHolder.linkLayout.setOnLongClickListener(this);
            advisoryLinkHolder.linkLayout.setOnClickListener(this);
            return advisoryLinkHolder;
        } else if (viewType == TYPE_RICH2) {
            AdvisoryRichTypeHolder richHolder = new AdvisoryRichTypeHolder(inflateView(R.layout.item_chat_advisory_rich, parent));
            richHolder.richTypeLayout.setOnClickListener(this);
            richHolder.richTypeLayout.setOnLongClickListener(this);
            // A tap on a rich-view item opens the message menu anchored on the outer layout, and a
            // resource tap goes straight to clickListener; both do nothing while no clickListener
            // is set.
            richHolder.richTypeView.setClickListener(new MessageRichTypeView.RichClickListener() {
                @Override
                public void onItemClick() {
                    if (clickListener != null) {
                        showMessageMenu(richHolder.richTypeLayout);
                    }
                }

                @Override
                public void onResourceClick(MessageInfo messageInfo, RichExtra.Resource resource) {
                    if (clickListener != null) {
                        clickListener.onResourceClick(messageInfo, resource);
                    }
                }
            });
            // Returning true consumes the long press even when no listener is set, so no click
            // fires after it.
            richHolder.content.setOnLongClickListener(itemView -> {
                if (clickListener != null) {
                    showMessageMenu(richHolder.richTypeLayout);
                }
                return true;
            });
            return richHolder;
        } else if (viewType == TYPE_TEMPLATE2) {
            // Template holders get no listeners here; their buttons receive clickListener during
            // binding through populateButtons.
            return new AdvisoryTemplateHolder(inflateView(R.layout.item_chat_advisory_template, parent));
        } else {
            return new AdvisoryTextReplyHolder(inflateView(R.layout.item_chat_advisory_unrecognized, parent));
        }
    }

    /**
     * Stores the cutoff that matchPosition reads; passing null makes every position fail to match.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
