/*
 * Collects the views of the item_chat_mine_unrecognized layout: an error icon, a loading
 * indicator, the sender's remote icon, the message text and a reply-message text. Use inflate to
 * create and bind a fresh row, or bind to wrap a row inflated elsewhere. bind fails with an
 * exception naming the first of five required IDs it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.MessageTextView;
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

public final class ChatMineUnrecognizedBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView errorView;

    @NonNull
    public final ProgressView loadingProgressBar;

    @NonNull
    public final RemoteImageView mineIcon;

    @NonNull
    public final MessageTextView mineMessage;

    @NonNull
    public final ReplyMessageTextView mineReplyMessage;

    /**
     * Two parameters are stored under different names: loadingProgressbar goes to
     * loadingProgressBar, and mineReplyMsg goes to mineReplyMessage.
     */
    public ChatMineUnrecognizedBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView errorView, @NonNull ProgressView loadingProgressbar,
            @NonNull RemoteImageView mineIcon, @NonNull MessageTextView mineMessage,
            @NonNull ReplyMessageTextView mineReplyMsg) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.loadingProgressBar = loadingProgressbar;
        this.mineIcon = mineIcon;
        this.mineMessage = mineMessage;
        this.mineReplyMessage = mineReplyMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMineUnrecognizedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMineUnrecognizedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_chat_mine_unrecognized, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMineUnrecognizedBinding bind(@NonNull View rootView) {
        // Holds the ID being resolved, and a break leaves it at the failing lookup. For example,
        // if mine_icon is absent, the lookups of error_view and loading_progressbar have passed
        // and id is R.id.mine_icon when the message is built.
        int id;
        missingId: {
            id = R.id.error_view;
            // Searches only the descendants of rootView and yields null if none has this ID.
            ImageView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.loading_progressbar;
            ProgressView loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressbar == null) {
                break missingId;
            }

            id = R.id.mine_icon;
            RemoteImageView mineIcon = ViewBindings.findChildViewById(rootView, id);
            if (mineIcon == null) {
                break missingId;
            }

            id = R.id.mine_message;
            MessageTextView mineMessage = ViewBindings.findChildViewById(rootView, id);
            if (mineMessage == null) {
                break missingId;
            }

            id = R.id.mine_reply_msg;
            ReplyMessageTextView mineReplyMsg = ViewBindings.findChildViewById(rootView, id);
            if (mineReplyMsg == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five children are found.
            return new ChatMineUnrecognizedBinding((LinearLayout) rootView, errorView,
                    loadingProgressbar, mineIcon, mineMessage, mineReplyMsg);
        }
        // Only reached through a break. The ID is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
