/*
 * Adapts BaseChatAdapter to a MessageItemBinder built from the activity. View-type lookup, holder
 * creation and binding are all forwarded to it, so rows use that binder's assistant layouts and
 * binding rules, and no position ever matches.
 */
package app.chat;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evrodor.doctor.module.base.service.message.MessageInfo;

import app.message.holder.MessageBaseHolder;

import app.chat.ChatItemClickListener;

public class ChatMessageAdapter extends BaseChatAdapter {

    public MessageItemBinder messageBinder;

    public ChatMessageAdapter(Activity activity) {
        super(activity);
        messageBinder = new MessageItemBinder(activity);
    }

    @Override
    public int getOtherViewType(MessageInfo messageInfo) {
        return messageBinder.getItemViewType(messageInfo);
    }

    @Override
    public void bindOtherHolder(@NonNull MessageBaseHolder holder, int position) {
        MessageInfo messageInfo = getItem(position);
        messageBinder.bindMessageHolder(holder,messageInfo);
    }

    @Override
    public MessageBaseHolder createOtherViewHolder(@NonNull ViewGroup parent, int viewType) {
        return messageBinder.createMessageViewHolder(parent,viewType);
    }

    @Override
    public boolean matchPosition(int position) {
        return false;
    }

    @Override
    public void setClickListener(ChatItemClickListener clickListener) {
        super.setClickListener(clickListener);
        // The binder keeps its own copy of the listener, so both must be updated here; otherwise
        // the binder's handlers would see a stale or null listener.
        messageBinder.setItemClickListener(clickListener);
    }
}
