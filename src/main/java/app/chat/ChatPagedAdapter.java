/*
 * A paged list adapter that forwards view-type lookup, holder creation and binding to one
 * MessageItemBinder, and answers ItemLookup with each message's createTime.
 */
package app.chat;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.dialog.ItemLookup;

import com.evrodor.common.widget.list.NoHeaderPtrListAdapter;
import com.evrodor.doctor.module.base.service.message.MessageInfo;

import app.message.holder.MessageBaseHolder;

import app.chat.ChatItemClickListener;

public class ChatPagedAdapter extends NoHeaderPtrListAdapter<MessageBaseHolder, MessageInfo> implements ItemLookup {

    public MessageItemBinder messageBinder;

    public ChatPagedAdapter(Activity activity) {
        messageBinder = new MessageItemBinder(activity);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageBaseHolder holder, int position) {
        messageBinder.bindMessageHolder(holder, getItem(position));
    }

    @Override
    public MessageBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return messageBinder.createMessageViewHolder(parent, viewType);
    }

    /**
     * This is the only path by which a listener reaches the binder; until it is called, the
     * binder's handlers find clickListener null and skip the callbacks they guard.
     */
    public void setChatItemClickListener(ChatItemClickListener clickListener) {
        messageBinder.setItemClickListener(clickListener);
    }

    @Override
    public int getItemViewType(int position) {
        return messageBinder.getItemViewType(getItem(position));
    }

    @Override
    public String getTextAt(int position) {
        // Returns null for a missing item, otherwise the raw createTime string with no formatting.
        MessageInfo o = getItem(position);
        if (o != null) {
            return o.createTime;
        }
        return null;
    }

    @Override
    public boolean checkPosition(int position) {
        // Every position is reported valid, and none as matched.
        return true;
    }

    @Override
    public boolean matchPosition(int position) {
        return false;
    }
}
