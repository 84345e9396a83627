/*
 * Caches a chat row's name, time, role, content, avatar, unread badge and reply marker, and shows
 * or hides the unread badge based on a count.
 */
package app.message.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public class ChatHolder extends RecyclerView.ViewHolder {

    public TextView name;

    public TextView time;

    public TextView role;

    public TextView content;

    public RemoteImageView avatar;

    public TextView unreadCount;

    public TextView needReply;

    /**
     * findViewById infers each target type from the field, so no explicit casts appear.
     */
    public ChatHolder(@NonNull View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.chat_name);
        time = itemView.findViewById(R.id.chat_time);
        role = itemView.findViewById(R.id.chat_role);
        content = itemView.findViewById(R.id.chat_content);
        avatar = itemView.findViewById(R.id.iv_head);
        unreadCount = itemView.findViewById(R.id.chat_unread_count);
        needReply = itemView.findViewById(R.id.tv_need_reply);
    }

    /**
     * A count above zero shows the badge with the number, so 3 displays "3"; zero or a negative
     * count hides the badge with GONE, so it takes no space.
     */
    public void setUnreadCount(int msgNum) {
        if (msgNum > 0) {
            unreadCount.setVisibility(View.VISIBLE);
            unreadCount.setText(String.valueOf(msgNum));
        } else {
            unreadCount.setVisibility(View.GONE);
        }
    }
}
