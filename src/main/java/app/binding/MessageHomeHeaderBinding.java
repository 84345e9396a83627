/*
 * Binds the header row of the message home list: a ConstraintLayout holding a message icon, a chat
 * type label, a content line, a date and an unread-count badge. inflate builds the row and hands
 * it to bind, which finds five children by id. bind also exposes the root a second time as
 * rootLayout. It returns a binding only when every lookup succeeds; otherwise it throws naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageHomeHeaderBinding implements ViewBinding {
    /**
     * The row root returned by getRoot. It is the same object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView chatType;
    @NonNull
    public final ShapeableImageView ivMsgIcon;
    /**
     * Not a separate child: bind fills it with the root view itself, so changes made through
     * rootLayout apply to root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final RoundRectTextView tvUnreadCount;

    /**
     * Stores the views as given; only bind ensures they were found and that rootLayout is the
     * root.
     */
    public MessageHomeHeaderBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView chatType,
        @NonNull ShapeableImageView ivMsgIcon,
        @NonNull ConstraintLayout rootLayout,
        @NonNull TextView tvContent,
        @NonNull TextView tvDate,
        @NonNull RoundRectTextView tvUnreadCount
    ) {
        this.root = rootView;
        this.chatType = chatType;
        this.ivMsgIcon = ivMsgIcon;
        this.rootLayout = rootLayout;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvUnreadCount = tvUnreadCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MessageHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root gets no LayoutParams from its layout_ attributes
        // until it is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageHomeHeaderBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Always inflates unattached, leaving attaching to the explicit addView below, so bind
        // gets the header root and not the parent.
        View root = inflater.inflate(R.layout.item_message_home_header, parent, false);
        // A true attachToParent requires a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageHomeHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The id is updated before each lookup, so a missing tv_date, with the earlier views
        // found, breaks out with id equal to R.id.tv_date.
        missingId: {
            id = R.id.chat_type;
            TextView chatType = ViewBindings.findChildViewById(rootView, id);
            if (chatType == null) {
                break missingId;
            }

            id = R.id.iv_msg_icon;
            ShapeableImageView ivMsgIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMsgIcon == null) {
                break missingId;
            }

            // Taken from the root rather than looked up by id. The cast runs before the last three
            // lookups, so a root that is not a ConstraintLayout throws ClassCastException before
            // tv_content is checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_unread_count;
            RoundRectTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvUnreadCount == null) {
                break missingId;
            }

            // Reached only once all five lookups have succeeded, so no @NonNull field is null.
            return new MessageHomeHeaderBinding((ConstraintLayout) rootView, chatType, ivMsgIcon,
                rootLayout, tvContent, tvDate, tvUnreadCount);
        }
        // Converts the id left by the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
