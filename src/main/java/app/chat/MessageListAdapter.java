/*
 * Feeds MessageInfo items into a header-less pull-to-refresh list and hands view-holder creation,
 * binding, view-type choice and click wiring to one MessageItemBinder. The ItemLookup answers are
 * fixed for every position, except getTextAt, which reports the item's createTime.
 */
package app.chat;

import android.app.Activity;
import android.view.ViewGroup;

import app.dialog.ItemLookup;

import com.evrodor.common.widget.list.NoHeaderPtrListAdapter;
import com.evrodor.doctor.module.base.service.message.MessageInfo;

import androidx.annotation.NonNull;
import app.message.holder.MessageBaseHolder;

import app.chat.ChatItemClickListener;

public class MessageListAdapter extends NoHeaderPtrListAdapter<MessageBaseHolder, MessageInfo> implements ItemLookup {

    /**
     * Built once in the constructor, so the listener given to setClickListener sits on the same
     * binder that later create and bind calls use.
     */
    private MessageItemBinder delegate;

    public MessageListAdapter(Activity activity) {
        delegate = new MessageItemBinder(activity);
    }

    @Override
    public boolean matchPosition(int position) {
        return false;
    }

    @Override
    public boolean checkPosition(int position) {
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageBaseHolder holder, int position) {
        delegate.bindMessageHolder(holder, getItem(position));
    }

    @Override
    public MessageBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegate.createMessageViewHolder(parent, viewType);
    }

    public void setClickListener(ChatItemClickListener listener) {
        delegate.setItemClickListener(listener);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, and onCreateViewHolder then receives it as
        // viewType.
        return delegate.getItemViewType(getItem(position));
    }

    @Override
    public String getTextAt(int position) {
        MessageInfo messageInfo = getItem(position);
        // Returns null when getItem yields no item for the position.
        if (messageInfo != null) {
            return messageInfo.createTime;
        }
        return null;
    }
}
