package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rey.material.widget.ProgressView;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for item_chat_mine_link. All nine children are required, so a layout variant that drops
 * any of them, such as errorView or loadingProgressbar, makes bind throw.
 */
public final class ChatMineLinkBinding implements b_2 {
    @o0_2
    public final LinearLayout root;

    @o0_2
    public final ImageView errorView;

    @o0_2
    public final ProgressView loadingProgressbar;

    @o0_2
    public final TextView mineButton;

    @o0_2
    public final RemoteImageView mineCover;

    @o0_2
    public final RemoteImageView mineIcon;

    @o0_2
    public final LinearLayout mineLinkLayout;

    @o0_2
    public final ReplyMessageTextView mineReplyMsg;

    @o0_2
    public final TextView mineTitle;

    /**
     * Declared as plain View, so a view of any class carrying msg_divider is accepted.
     */
    @o0_2
    public final View msgDivider;

    public ChatMineLinkBinding(@o0_2 LinearLayout root, @o0_2 ImageView errorView,
            @o0_2 ProgressView loadingProgressbar, @o0_2 TextView mineButton,
            @o0_2 RemoteImageView mineCover, @o0_2 RemoteImageView mineIcon,
            @o0_2 LinearLayout mineLinkLayout, @o0_2 ReplyMessageTextView mineReplyMsg,
            @o0_2 TextView mineTitle, @o0_2 View msgDivider) {
        this.root = root;
        this.errorView = errorView;
        this.loadingProgressbar = loadingProgressbar;
        this.mineButton = mineButton;
        this.mineCover = mineCover;
        this.mineIcon = mineIcon;
        this.mineLinkLayout = mineLinkLayout;
        this.mineReplyMsg = mineReplyMsg;
        this.mineTitle = mineTitle;
        this.msgDivider = msgDivider;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return root;
    }

    @o0_2
    public static ChatMineLinkBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ChatMineLinkBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches only when asked. If attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_chat_mine_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ChatMineLinkBinding bind(@o0_2 View rootView) {
        // Nine lookups run in field order. id is updated before each one, so the exception names
        // the first view that came back null.
        int id;
        missingId: {
            id = R.id.error_view;
            ImageView errorView = c_2.a(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.loading_progressbar;
            ProgressView loadingProgressbar = c_2.a(rootView, id);
            if (loadingProgressbar == null) {
                break missingId;
            }

            id = R.id.mine_button;
            TextView mineButton = c_2.a(rootView, id);
            if (mineButton == null) {
                break missingId;
            }

            id = R.id.mine_cover;
            RemoteImageView mineCover = c_2.a(rootView, id);
            if (mineCover == null) {
                break missingId;
            }

            id = R.id.mine_icon;
            RemoteImageView mineIcon = c_2.a(rootView, id);
            if (mineIcon == null) {
                break missingId;
            }

            id = R.id.mine_link_layout;
            LinearLayout mineLinkLayout = c_2.a(rootView, id);
            if (mineLinkLayout == null) {
                break missingId;
            }

            id = R.id.mine_reply_msg;
            ReplyMessageTextView mineReplyMsg = c_2.a(rootView, id);
            if (mineReplyMsg == null) {
                break missingId;
            }

            id = R.id.mine_title;
            TextView mineTitle = c_2.a(rootView, id);
            if (mineTitle == null) {
                break missingId;
            }

            id = R.id.msg_divider;
            View msgDivider = c_2.a(rootView, id);
            if (msgDivider == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even when all nine
            // children were found.
            return new ChatMineLinkBinding((LinearLayout) rootView, errorView, loadingProgressbar,
                    mineButton, mineCover, mineIcon, mineLinkLayout, mineReplyMsg, mineTitle, msgDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
