package app.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.list.NoHeaderLazyListAdapter;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.service.message.ChatInfo;

import app.chat2.ChatMessageUtils;
import app.message.holder.ChatHolder;
import app.router.ChatRouter;
import app.chat2.HtmlMessageUtils;

import transform.CornerTransform;

import androidx.annotation.NonNull;
import java.util.List;

/**
 * Conversation list. Time labels are computed against timeDiff, so updateTimeDiff can refresh them
 * through DATE_PAYLOAD without rebinding whole rows.
 */
public class ChatListAdapter extends NoHeaderLazyListAdapter<ChatHolder, ChatInfo> {

    /**
     * Payload that updateTimeDiff sends, so that only the time label is rebound.
     */
    public static final String DATE_PAYLOAD = "msg_chat_date";
    private final Context context;

    public ChatListAdapter(Context context) {
        this.context = context;

        // One 8dp corner transform, built once and shared by every avatar in the list.
        cornerTransform = new CornerTransform(ResUtils.getDimenPixelSize(R.dimen.dp_8), 0);
    }

    private final CornerTransform cornerTransform;

    @NonNull
    @Override
    public ChatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_chat_list, parent, false);
        return new ChatHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatHolder holder, int position) {
        final ChatInfo chatInfo = getItem(position);
        // With no item, the holder keeps whatever a previous bind put in it.
        if (chatInfo == null) {
            return;
        }
        String title = String.format(DoctorApp.getInstance3().getString(R.string.group_chat_name), chatInfo.name);
        holder.name.setText(title);
        holder.time.setText(ChatMessageUtils.formatRelativeTime(chatInfo.lastMsgTime, timeDiff));
        holder.setUnreadCount(chatInfo.msgNum);
        holder.needReply.setVisibility(chatInfo.needReply ? View.VISIBLE : View.GONE);

        holder.content.setText(HtmlMessageUtils.parseHtml(chatInfo.lastMsg));
        holder.avatar.setTransformation(cornerTransform);
        holder.avatar.loadUrl(chatInfo.headUrl, R.drawable.icon_yeemiao_default_avatar);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @TrackClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                // Clears the badge at once on tap, without waiting for the list to be reloaded.
                holder.setUnreadCount(0);
                ChatRouter.openChatByType(context, chatInfo.id, chatInfo.type, chatInfo.name);
            }
        });
        // The bound ChatInfo stays reachable from the row view.
        holder.itemView.setTag(chatInfo);
    }

    private long timeDiff;

    public void updateTimeDiff(long timeDiff) {
        this.timeDiff = timeDiff;
        // An empty list has nothing to redraw. The new offset still applies to later binds.
        if (!getItems().isEmpty()) {
            notifyItemRangeChanged(0, getItemCount(), DATE_PAYLOAD);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChatHolder holder, int position, @NonNull List<Object> payloads) {
        // A date payload only refreshes the time label; anything else rebinds the whole item
        if (payloads.contains(DATE_PAYLOAD)) {
            ChatInfo chatInfo = getItem(position);
            holder.time.setText(ChatMessageUtils.formatRelativeTime(chatInfo.lastMsgTime, timeDiff));
        } else {
            onBindViewHolder(holder, position);
        }
    }
}
