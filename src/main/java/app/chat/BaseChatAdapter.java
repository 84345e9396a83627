/*
 * Turns a list of MessageInfo into chat rows and splits them into the current user's own messages,
 * which this class builds and binds itself, and other participants' messages, which subclasses
 * handle through getOtherViewType, createOtherViewHolder and bindOtherHolder. getItemViewType
 * compares the sender id with the session user, onCreateViewHolder routes the six own-message
 * codes to createMineViewHolder, and onBindViewHolder routes by holder class. The PAYLOAD_STATUS
 * payload gives partial binds that only redraw send status. messageById mirrors the item list by
 * message id, so adding, inserting, appending or prepending a message whose id is already present
 * merges it into the existing object instead of adding a second row. Row clicks, long clicks and
 * double clicks come back to this adapter, which reads the MessageInfo from the view's tag and
 * forwards to the shared ChatItemClickListener.
 */
package app.chat;

import android.app.Activity;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.chat2.ChatMessageUtils;
import app.chat2.HtmlMessageUtils;
import app.chat2.TemplateButtonBuilder;
import app.dialog.PullLoadAdapter;
import transform.CornerTransform;
import app.chat.ChatItemClickListener;
import app.message.holder.BaseRecyclerHolder;
import app.message.holder.MessageBaseHolder;
import app.message.holder.MineBaseHolder;
import app.message.holder.MineImageHolder;
import app.message.holder.MineLinkHolder;
import app.message.holder.MineRichTypeHolder;
import app.message.holder.MineTemplateHolder;
import app.message.holder.MineTextHolder;
import app.message.holder.MineTextReplyHolder;
import app.session.UserSession;
import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.message.MessageInfo;
import com.evrodor.doctor.module.base.service.message.bean.ImageExtra;
import com.evrodor.doctor.module.base.service.message.bean.RichExtra;
import com.evrodor.doctor.module.base.service.message.bean.TextExtra;
import com.evrodor.doctor.module.message.widget.MessageRichTypeView;
import com.evrodor.doctor.module.message.widget.MessageTemplateView;
import com.evrodor.doctor.module.message.widget.MessageTextView;

import java.util.Iterator;
import java.util.List;

/**
 * 消息列表适配器
 */
public abstract class BaseChatAdapter extends PullLoadAdapter<BaseRecyclerHolder, MessageInfo> implements View.OnClickListener, View.OnLongClickListener, MessageTextView.DoubleClickListener {

    /**
     * Set through setClickListener and may stay null; the click and double-click handlers check it
     * before forwarding, while onLongClick and the template buttons receive it as it is.
     */
    public ChatItemClickListener clickListener;
    /**
     * Built in the constructor from the dp_8 dimension and applied to the sender avatar in
     * bindMessage.
     */
    public CornerTransform imageTransform;
    /**
     * Width and height bounds handed to ChatMessageUtils.fitChatImageSize by loadImage, resolved
     * once from the activity's resources.
     */
    public final int imageWidth;
    public final int imageHeight;
    public final Activity activity;
    /**
     * Index of the listed messages by MessageInfo.id, kept in step by replaceItems, addItem,
     * insertItem, removeItem, appendItems and prependItems; a lookup hit is what turns an incoming
     * message into a merge through fill.
     */
    public final LongSparseArray<MessageInfo> messageById = new LongSparseArray<>();

    // 消息类型
    public static final int TYPE_TEXT = 400;
    public static final int TYPE_IMAGE = 500;
    public static final int TYPE_LINK = 600;
    public static final int TYPE_RICH = 700;
    public static final int TYPE_TEMPLATE = 800;
    /**
     * Own messages whose type string matches none of the known kinds get this code and are shown
     * with the unrecognized-type layout.
     */
    public static final int TYPE_UNRECOGNIZED = 900;
    /**
     * Partial-bind payload: own rows carrying it only rerun updateStatus, and other rows carrying
     * it go to bindOtherPayload.
     */
    public static final String PAYLOAD_STATUS = "pay_load_status";

    public BaseChatAdapter(Activity activity) {
        this.activity = activity;
        this.imageTransform = new CornerTransform(ResUtils.getDimenPixelSize(R.dimen.dp_8), 0);
        this.imageWidth = activity.getResources().getDimensionPixelSize(R.dimen.chat_image_message_width);
        this.imageHeight = activity.getResources().getDimensionPixelSize(R.dimen.chat_image_message_height);
    }

    @Override
    public int getItemViewType(int position) {
        // A row counts as the current user's only when user is non-null and its id equals the
        // session userId; a message with no user, for example, is always typed by
        // getOtherViewType.
        MessageInfo messageInfo = getItem(position);
        if (messageInfo.user != null && messageInfo.user.id == UserSession.getInstance().getUser().userId) {
            return getMessageViewType(messageInfo);
        } else {
            return getOtherViewType(messageInfo);
        }
    }

    /**
     * Subclasses must return codes outside 400 to 900, because onCreateViewHolder sends any of
     * those six codes to the own-message builder whatever the sender.
     */
    public abstract int getOtherViewType(MessageInfo messageInfo);

    /**
     * The comparisons call equals on the literals, so a null type string safely falls through to
     * TYPE_UNRECOGNIZED.
     */
    public int getMessageViewType(MessageInfo messageInfo) {
        if ("text".equals(messageInfo.type)) {
            return TYPE_TEXT;
        } else if ("image".equals(messageInfo.type)) {
            return TYPE_IMAGE;
        } else if ("link".equals(messageInfo.type)) {
            return TYPE_LINK;
        } else if ("rich".equals(messageInfo.type)) {
            return TYPE_RICH;
        } else if ("template".equals(messageInfo.type)) {
            return TYPE_TEMPLATE;
        } else {
            return TYPE_UNRECOGNIZED;
        }
    }

    @Override
    @NonNull
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TEXT || viewType == TYPE_IMAGE || viewType == TYPE_LINK || viewType == TYPE_RICH || viewType == TYPE_TEMPLATE || viewType == TYPE_UNRECOGNIZED) {
            return createMineViewHolder(parent, viewType);
        } else {
            return createOtherViewHolder(parent, viewType);
        }
    }

    /**
     * Listeners are wired once per created holder; the message a row shows is reached later
     * through the view tags that bindMessage sets. Any code not matched here, TYPE_UNRECOGNIZED
     * included, yields a MineTextReplyHolder on the unrecognized layout.
     */
    public MineBaseHolder createMineViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TEXT) {
            MineTextHolder holder = new MineTextHolder(inflateView(R.layout.item_chat_mine_text, parent));
            holder.message.setOnLongClickListener(this);
            // Double clicks reach onDoubleClick, which acts only on views whose id is one of the
            // three text-message ids.
            holder.message.setOnDoubleClickListener(this);
            return holder;
        } else if (viewType == TYPE_IMAGE) {
            MineImageHolder holder = new MineImageHolder(inflateView(R.layout.item_chat_mine_image, parent));
            holder.imageLayout.setOnClickListener(this);
            holder.imageLayout.setOnLongClickListener(this);
            // The error view's click reaches onClick as error_view and triggers a resend;
            // updateStatus registers the same listener again when it shows the view.
            holder.errorView.setOnClickListener(this);
            return holder;
        } else if (viewType == TYPE_LINK) {
            MineLinkHolder holder = new MineLinkHolder(inflateView(R.layout.item_chat_mine_link, parent));
            holder.linkLayout.setOnLongClickListener(this);
            holder.linkLayout.setOnClickListener(this);
            return holder;
        } else if (viewType == TYPE_RICH) {
            MineRichTypeHolder holder = new MineRichTypeHolder(inflateView(R.layout.item_chat_mine_rich, parent));
            holder.richTypeLayout.setOnClickListener(this);
            holder.richTypeLayout.setOnLongClickListener(this);
            // Item clicks open the message menu only when a listener is set; resource clicks are
            // forwarded with both the message and the tapped resource.
            holder.richTypeView.setClickListener(new MessageRichTypeView.RichClickListener() {
                @Override
                public void onItemClick() {
                    if (clickListener != null) {
                        showMessageMenu(holder.richTypeLayout);
                    }
                }

                @Override
                public void onResourceClick(MessageInfo messageInfo, RichExtra.Resource resource) {
                    if (clickListener != null) {
                        clickListener.onRichResourceClick(messageInfo, resource);
                    }
                }
            });
            // Long pressing the rich content text opens the same menu as the surrounding layout.
            holder.content.setOnLongClickListener(v -> onRichLongClick(holder, v));
            return holder;
        } else if (viewType == TYPE_TEMPLATE) {
            MineTemplateHolder holder = new MineTemplateHolder(inflateView(R.layout.item_chat_mine_template, parent));
            holder.templateLayout.setOnClickListener(this);
            holder.templateLayout.setOnLongClickListener(this);
            // Collapsing does nothing here; expanding opens the message menu when a listener is
            // set.
            holder.templateView.setClickListener(new MessageTemplateView.TemplateClickListener() {
                @Override
                public void onCollapseClick() {
                }

                @Override
                public void onExpandClick() {
                    if (clickListener != null) {
                        showMessageMenu(holder.templateLayout);
                    }
                }
            });
            return holder;
        } else {
            return new MineTextReplyHolder(inflateView(R.layout.item_chat_mine_unrecognized, parent));
        }
    }


    public abstract MessageBaseHolder createOtherViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof MineBaseHolder) {
            if (payloads.isEmpty()) {
                bindMessage(((MineBaseHolder) holder), position);
            } else {
                bindPayload(((MineBaseHolder) holder), position, payloads);
            }
        } else if (holder instanceof MessageBaseHolder) {
            if (payloads.isEmpty()) {
                bindOtherHolder(((MessageBaseHolder) holder), position);
            } else if (payloads.contains(PAYLOAD_STATUS)) {
                bindOtherPayload(((MessageBaseHolder) holder), position, payloads);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        if (holder instanceof MineBaseHolder) {
            bindMessage(((MineBaseHolder) holder), position);
        } else if (holder instanceof MessageBaseHolder) {
            bindOtherHolder(((MessageBaseHolder) holder), position);
        }
    }

    /**
     * Returns true whether or not a listener is set, so the long press is always consumed.
     */
    private boolean onRichLongClick(MineRichTypeHolder holder, View v) {
        if (clickListener != null) {
            showMessageMenu(holder.richTypeLayout);
        }
        return true;
    }

    public abstract void bindOtherHolder(@NonNull MessageBaseHolder holder, int position);

    /**
     * Does nothing by default; subclasses override it to refresh send status on other
     * participants' rows.
     */
    public void bindOtherPayload(@NonNull MessageBaseHolder holder, int position, @NonNull List<Object> payloads) {

    }

    /**
     * Payloads without PAYLOAD_STATUS leave the row as it was.
     */
    public void bindPayload(@NonNull MineBaseHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.contains(PAYLOAD_STATUS)) {
            updateStatus(holder, getItem(position));
        }
    }

    /**
     * Full bind order: avatar, then send status, then the content for the concrete holder class.
     * Each branch stores the MessageInfo as a view tag, which is how onClick and onDoubleClick
     * find the message later.
     */
    public void bindMessage(@NonNull MineBaseHolder holder, int position) {
        MessageInfo messageInfo = getItem(position);
        // Without a user the default drawable is set directly and no remote load or corner
        // transform is used.
        if (messageInfo.user != null) {
            holder.icon.setTransformation(imageTransform);
            holder.icon.loadUrl(messageInfo.user.headUrl, R.drawable.icon_doctor_talk);
        } else {
            holder.icon.setImageResource(R.drawable.icon_doctor_talk);
        }
        updateStatus(holder, messageInfo);
        if (holder instanceof MineTextHolder) {
            MineTextHolder textHolder = ((MineTextHolder) holder);
            HtmlMessageUtils.setHtmlText(textHolder.message, messageInfo.getTextExtra().text);
            // Read back by onDoubleClick.
            textHolder.message.setTag(messageInfo);
            // A positive refMsgId means the message quotes another one, and the quote preview is
            // shown; the preview text is filled here from refMsgExtra only when the quoted message
            // is of type text.
            if (messageInfo.refMsgId > 0L) {
                textHolder.replyMsg.setVisibility(View.VISIBLE);
                textHolder.replyMsg.setTag(messageInfo);
                if ("text".equals(messageInfo.refMsgType)) {
                    HtmlMessageUtils.setHtmlText(textHolder.replyMsg, TextExtra.parse(messageInfo.refMsgExtra).text);
                }
                textHolder.replyMsg.setMessageInfo(messageInfo);
            } else {
                // Hiding the preview explicitly matters because holders are recycled, so a row
                // that previously showed a quote would otherwise keep it.
                textHolder.replyMsg.setVisibility(View.GONE);
            }
        } else if (holder instanceof MineImageHolder) {
            MineImageHolder imageHolder = ((MineImageHolder) holder);
            ImageExtra imageExtra = messageInfo.getImageExtra();
            // The image view is sized to fit within imageWidth and imageHeight by
            // fitChatImageSize.
            this.loadImage(imageHolder.image, imageExtra);
            imageHolder.imageLayout.setTag(messageInfo);
        } else if (holder instanceof MineLinkHolder) {
            MineLinkHolder linkHolder = ((MineLinkHolder) holder);
            linkHolder.cover.setImageUri(messageInfo.getLinkExtra().linkCover);
            linkHolder.title.setText(messageInfo.getLinkExtra().linkTitle);
            linkHolder.linkLayout.setTag(messageInfo);

            if (messageInfo.refMsgId > 0L) {
                linkHolder.replyMsg.setVisibility(View.VISIBLE);
                linkHolder.replyMsg.setMessageInfo(messageInfo);
            } else {
                linkHolder.replyMsg.setVisibility(View.GONE);
            }
        } else if (holder instanceof MineRichTypeHolder) {
            MineRichTypeHolder richTypeHolder = ((MineRichTypeHolder) holder);
            richTypeHolder.richTypeLayout.setTag(messageInfo);
            // The title row is visible only for a non-null, non-empty title and is collapsed
            // otherwise.
            if (messageInfo.getRichExtra().title != null && !messageInfo.getRichExtra().title.isEmpty()) {
                richTypeHolder.title.setVisibility(View.VISIBLE);
                richTypeHolder.title.setText(messageInfo.getRichExtra().title);
            } else {
                richTypeHolder.title.setVisibility(View.GONE);
            }
            HtmlMessageUtils.setHtmlText(richTypeHolder.content, messageInfo.getRichExtra().msgContent);
            richTypeHolder.richTypeView.setData(messageInfo);
        } else if (holder instanceof MineTemplateHolder) {
            MineTemplateHolder templateHolder = ((MineTemplateHolder) holder);
            templateHolder.templateLayout.setTag(messageInfo);
            // TextUtils.isEmpty treats both null and an empty title as absent.
            if (!TextUtils.isEmpty(messageInfo.getTemplateExtra().title)) {
                templateHolder.title.setVisibility(View.VISIBLE);
                templateHolder.title.setText(messageInfo.getTemplateExtra().title);
            } else {
                templateHolder.title.setVisibility(View.GONE);
            }
            templateHolder.templateView.setData(messageInfo.getTemplateExtra().resource);

            // Buttons are built into the container from the message itself, and the possibly null
            // listener is passed along unchanged.
            TemplateButtonBuilder.populateButtons(templateHolder.containerLayout, templateHolder.buttonLayout,
                    templateHolder.divider, messageInfo, clickListener);
        } else if (holder instanceof MineTextReplyHolder) {
            MineTextReplyHolder mineTextHolder = ((MineTextReplyHolder) holder);
            mineTextHolder.message.setText(R.string.message_unrecognized_type_tips);
        }
    }

    /**
     * Maps the message state to one of three displays: sending or waiting shows the progress
     * indicator, failure shows the error view tagged with the message so a tap becomes
     * onResendClick, and any other state hides both. A message merged from failed to delivered and
     * refreshed with PAYLOAD_STATUS therefore ends with both indicators hidden.
     */
    public void updateStatus(@NonNull MineBaseHolder holder, MessageInfo messageInfo) {
        if (messageInfo.isSending() || messageInfo.isWaiting()) {
            holder.loadingProgress.setVisibility(View.VISIBLE);
            holder.errorView.setVisibility(View.GONE);
        } else if (messageInfo.isFail()) {
            holder.loadingProgress.setVisibility(View.GONE);
            holder.errorView.setVisibility(View.VISIBLE);
            holder.errorView.setOnClickListener(this);
            holder.errorView.setTag(messageInfo);
        } else {
            holder.loadingProgress.setVisibility(View.GONE);
            holder.errorView.setVisibility(View.GONE);
        }
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        // The click is recorded before any dispatch, including clicks on views whose id matches
        // none of the branches below.
        ClickTracker.trackViewOnClick(v);
        // Image layouts of the mine, assistant and advisory variants all land here, and each needs
        // its MessageInfo in the view tag.
        if (v.getId() == R.id.mine_image_layout || v.getId() == R.id.assistant_image_layout || v.getId() == R.id.advisory_image_layout) {
            MessageInfo messageInfo = (MessageInfo) v.getTag();
            if (clickListener != null) {
                clickListener.onImageClick(messageInfo);
            }
        } else if (v.getId() == R.id.mine_link_layout || v.getId() == R.id.assistant_link_layout || v.getId() == R.id.advisory_link_layout) {
            MessageInfo messageInfo = (MessageInfo) v.getTag();
            if (clickListener != null) {
                clickListener.onLinkClick(messageInfo);
            }
        } else if (v.getId() == R.id.error_view) {
            // The tag here is the one set by updateStatus when it showed the error view.
            MessageInfo messageInfo = (MessageInfo) v.getTag();
            if (clickListener != null) {
                clickListener.onResendClick(messageInfo);
            }
        }
    }

    /**
     * Every long click opens the menu and is consumed, even when no listener is set.
     */
    @Override
    public boolean onLongClick(View v) {
        showMessageMenu(v);
        return true;
    }

    @Override
    public void onDoubleClick(View v) {
        if (v.getId() == R.id.mine_message || v.getId() == R.id.assistant_message || v.getId() == R.id.advisory_message) {
            MessageInfo message = (MessageInfo) v.getTag();
            if (clickListener != null) {
                clickListener.onTextDoubleClick(message);
            }
        }
    }

    /**
     * Returns the createTime string of the message at the position, or null when getItem yields no
     * message.
     */
    @Override
    public String getTextAt(int position) {
        MessageInfo messageInfo = getItem(position);
        if (messageInfo != null) {
            return messageInfo.createTime;
        }
        return null;
    }

    @Override
    public boolean checkPosition(int position) {
        return true;
    }

    /**
     * Rebuilds the id index from scratch before the list is replaced; if newList holds two
     * messages with the same id, the list keeps both while the index keeps only the later one.
     */
    @Override
    public <D extends MessageInfo> void replaceItems(List<D> newList) {
        messageById.clear();
        for (D messageInfo : newList) {
            messageById.put(messageInfo.id, messageInfo);
        }
        super.replaceItems(newList);
    }

    /**
     * When the id is already indexed, the new data is merged into the existing object, the whole
     * list is refreshed, and that row's index is returned; adding id 42 twice therefore leaves a
     * single row.
     */
    @Override
    public int addItem(MessageInfo item) {
        MessageInfo exist = messageById.get(item.id);
        if (exist != null) {
            exist.fill(item);
            notifyDataSetChanged();
            return items.indexOf(exist);
        }
        messageById.put(item.id, item);
        return super.addItem(item);
    }

    /**
     * For a known id the requested position is ignored and the existing row is merged in place.
     */
    @Override
    public void insertItem(int position, MessageInfo item) {
        MessageInfo exist = messageById.get(item.id);
        if (exist != null) {
            exist.fill(item);
            notifyDataSetChanged();
        } else {
            messageById.put(item.id, item);
            super.insertItem(position, item);
        }
    }

    /**
     * The index entry is dropped by id and the list entry by equality, then the whole list is
     * refreshed.
     */
    @Override
    public void removeItem(MessageInfo item) {
        messageById.remove(item.id);
        items.remove(item);
        notifyDataSetChanged();
    }

    /**
     * 添加消息列表数据(放在最后)
     */
    public boolean appendItems(List<MessageInfo> data) {
        // Null or empty input returns false at once. Otherwise the caller's list is changed: each
        // message whose id is already listed is merged, removed from data and refreshed through
        // the PAYLOAD_STATUS path, and the rest are appended. With listed ids 1 and 2 and data
        // holding 2 and 3, row 2 is merged, data shrinks to just 3, that one row is inserted, and
        // true is returned; false means every message was a duplicate.
        if (data == null || data.size() == 0) {
            return false;
        }
        Iterator<MessageInfo> iterator = data.iterator();
        while (iterator.hasNext()) {
            MessageInfo item = iterator.next();
            MessageInfo exist = messageById.get(item.id);
            if (exist != null) {
                exist.fill(item);
                iterator.remove();
                notifyItemChanged(indexOfItem(exist), PAYLOAD_STATUS);
            } else {
                messageById.put(item.id, item);
            }
        }
        if (data.size() > 0) {
            // Read before addAll so the inserted range starts at the first new row.
            int start = getItemCount();
            items.addAll(data);
            notifyItemRangeInserted(start, data.size());
            return true;
        }
        return false;
    }

    /**
     * 添加消息数据（放在最前）
     *
     * @param data 数据
     */
    public void prependItems(List<MessageInfo> data) {
        // Same merge-and-filter pass as appendItems, but data must not be null; the remaining
        // messages go to the front in their given order, so data 5 and 6 placed before rows 7 and
        // 8 gives 5, 6, 7, 8.
        Iterator<MessageInfo> iterator = data.iterator();
        while (iterator.hasNext()) {
            MessageInfo item = iterator.next();
            MessageInfo exist = messageById.get(item.id);
            if (exist != null) {
                exist.fill(item);
                iterator.remove();
                notifyItemChanged(indexOfItem(exist), PAYLOAD_STATUS);
            } else {
                messageById.put(item.id, item);
            }
        }
        if (data.size() > 0) {
            items.addAll(0, data);
            notifyItemRangeInserted(0, data.size());
        }
    }

    /**
     * 找到列表中第一条已同步的消息
     */
    public MessageInfo findFirstSynchronized() {
        // Scans from the front and skips unsynchronized messages and those without a positive
        // msgId; returns null for an empty list or when nothing qualifies.
        for (int i = 0; i < items.size(); i++) {
            MessageInfo info = items.get(i);
            if (info.isSynchronized() && info.msgId > 0) {
                return info;
            }
        }
        return null;
    }

    /**
     * 找到列表中最后一条已同步的消息
     */
    public MessageInfo findLastSynchronized() {
        // The same test as findFirstSynchronized, applied from the end of the list backwards.
        for (int i = items.size() - 1; i >= 0; i--) {
            MessageInfo info = items.get(i);
            if (info.isSynchronized() && info.msgId > 0) {
                return info;
            }
        }
        return null;
    }


    /**
     * 找到列表中最后一条已同步的非模板消息
     */
    public MessageInfo findLastNonTemplateSynchronized() {
        for (int i = items.size() - 1; i >= 0; i--) {
            MessageInfo info = items.get(i);
            // A null type counts as a non-template message. Template messages are
            // passed over.
            if (!"template".equals(info.type) && info.isSynchronized() && info.msgId > 0) {
                return info;
            }
        }
        return null;
    }

    /**
     * 加载消息图片
     *
     * @param imageView 图片控件
     * @param extra     拓展信息
     */
    public void loadImage(RemoteImageView imageView, ImageExtra extra) {
        ChatMessageUtils.fitChatImageSize(imageView, extra, imageWidth, imageHeight);
    }

    public void setClickListener(ChatItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The three footer helpers differ only in the code they pass to setLoadState, whose meaning
     * belongs to PullLoadAdapter.
     */
    public void showNoMoreFooter() {
        setLoadState(6);
    }

    public void showLoadingFooter() {
        setLoadState(4);
    }

    public void showErrorFooter() {
        setLoadState(3);
    }

    /**
     * The menu is anchored to the given view and receives the listener as it is, which may be
     * null.
     */
    public void showMessageMenu(View v) {
        ChatMessageUtils.showMessageMenu(activity, v, clickListener);
    }
}
