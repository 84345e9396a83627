/*
 * Binds one chat list row layout, whose root is a LinearLayout, to typed references for its seven
 * child views. The inflate methods inflate the row and pass its root to bind. The bind method
 * resolves each id in order and builds the binding only when all seven are present. Otherwise it
 * throws with the resource name of the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

/**
 * The binding is immutable after construction, so it stays tied to the single row view it was
 * created for.
 */
public final class ChatListItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView chatContent;

    @NonNull
    public final TextView chatName;

    @NonNull
    public final RoundRectTextView chatRole;

    @NonNull
    public final TextView chatTime;

    @NonNull
    public final RoundRectTextView chatUnreadCount;

    @NonNull
    public final RemoteImageView headIv;

    @NonNull
    public final TextView needReplyTv;

    /**
     * The constructor parameters ivHead and tvNeedReply are stored in the fields headIv and
     * needReplyTv, so the field names differ from the view ids they come from.
     */
    public ChatListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chatContent,
            @NonNull TextView chatName, @NonNull RoundRectTextView chatRole,
            @NonNull TextView chatTime, @NonNull RoundRectTextView chatUnreadCount,
            @NonNull RemoteImageView ivHead, @NonNull TextView tvNeedReply) {
        this.rootView = rootView;
        this.chatContent = chatContent;
        this.chatName = chatName;
        this.chatRole = chatRole;
        this.chatTime = chatTime;
        this.chatUnreadCount = chatUnreadCount;
        this.headIv = ivHead;
        this.needReplyTv = tvNeedReply;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root's layout_* attributes are not
        // applied until the row is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false keeps the LayoutParams suited to that parent
        // while letting the caller choose whether to attach. This matters for list rows, where the
        // list itself adds the row later.
        View root = inflater.inflate(R.layout.item_layout_chat_list, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent fails here, because addView is
            // called on the parent directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatListItemBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the throw below can report exactly which one
        // failed.
        int id;
        missingId: {
            id = R.id.chat_content;
            // Lookups search under the root's children, so a child's id matching the root's own id
            // is never returned here.
            TextView chatContent = ViewBindings.findChildViewById(rootView, id);
            if (chatContent == null) {
                break missingId;
            }

            id = R.id.chat_name;
            TextView chatName = ViewBindings.findChildViewById(rootView, id);
            if (chatName == null) {
                break missingId;
            }

            id = R.id.chat_role;
            RoundRectTextView chatRole = ViewBindings.findChildViewById(rootView, id);
            if (chatRole == null) {
                break missingId;
            }

            id = R.id.chat_time;
            TextView chatTime = ViewBindings.findChildViewById(rootView, id);
            if (chatTime == null) {
                break missingId;
            }

            id = R.id.chat_unread_count;
            RoundRectTextView chatUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (chatUnreadCount == null) {
                break missingId;
            }

            id = R.id.iv_head;
            RemoteImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tv_need_reply;
            TextView tvNeedReply = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedReply == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a row layout whose root is any other type
            // throws ClassCastException after all seven lookups have succeeded.
            return new ChatListItemBinding((LinearLayout) rootView, chatContent, chatName, chatRole,
                    chatTime, chatUnreadCount, ivHead, tvNeedReply);
        }
        // For example, if only tv_need_reply is absent, the first six lookups succeed, id ends as
        // R.id.tv_need_reply, and its full resource name is added to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
