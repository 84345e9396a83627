/*
 * Binds the item_chat_mine_rich layout: a LinearLayout root whose eight required children are
 * fetched by id and kept as public final fields. The two inflate overloads inflate the layout,
 * optionally add it to a parent, and then pass it to bind. bind looks up the children in
 * declaration order and returns a fully populated instance, or throws a NullPointerException that
 * names the first id it could not find. Each instance is tied to one inflated view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.MessageRichTypeView;
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

public final class ChatMineRichBinding implements ViewBinding {
    /**
     * The root of the inflated tree and the value of getRoot; it is a separate object from
     * mineRichTypeLayout, even though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView errorView;

    @NonNull
    public final ProgressView loadingProgressbar;

    @NonNull
    public final TextView mineContent;

    @NonNull
    public final RemoteImageView mineIcon;

    @NonNull
    public final ReplyMessageTextView mineReplyMsg;

    /**
     * A nested LinearLayout found by id beneath the root, not the root itself.
     */
    @NonNull
    public final LinearLayout mineRichTypeLayout;

    @NonNull
    public final TextView mineTitle;

    @NonNull
    public final MessageRichTypeView richTypeView;

    /**
     * Assigns the fields with no null checks; only bind guarantees that each argument was actually
     * found in the layout.
     */
    public ChatMineRichBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorView,
            @NonNull ProgressView loadingProgressbar, @NonNull TextView mineContent,
            @NonNull RemoteImageView mineIcon, @NonNull ReplyMessageTextView mineReplyMsg,
            @NonNull LinearLayout mineRichTypeLayout, @NonNull TextView mineTitle,
            @NonNull MessageRichTypeView richTypeView) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.loadingProgressbar = loadingProgressbar;
        this.mineContent = mineContent;
        this.mineIcon = mineIcon;
        this.mineReplyMsg = mineReplyMsg;
        this.mineRichTypeLayout = mineRichTypeLayout;
        this.mineTitle = mineTitle;
        this.richTypeView = richTypeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent layout parameters and is not attached
     * anywhere.
     */
    @NonNull
    public static ChatMineRichBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMineRichBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; the root is added with addView
        // instead, and only when requested. That call needs a non-null parent.
        View root = inflater.inflate(R.layout.item_chat_mine_rich, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ids are tried in the order below, and the first null result stops the search. If
     * error_view, loading_progressbar and mine_content are present but mine_icon is absent, id is
     * left at R.id.mine_icon and the exception names it. Views after the missing one are never
     * looked up.
     */
    @NonNull
    public static ChatMineRichBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.error_view;
            ImageView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.loading_progressbar;
            ProgressView loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressbar == null) {
                break missingId;
            }

            id = R.id.mine_content;
            TextView mineContent = ViewBindings.findChildViewById(rootView, id);
            if (mineContent == null) {
                break missingId;
            }

            id = R.id.mine_icon;
            RemoteImageView mineIcon = ViewBindings.findChildViewById(rootView, id);
            if (mineIcon == null) {
                break missingId;
            }

            id = R.id.mine_reply_msg;
            ReplyMessageTextView mineReplyMsg = ViewBindings.findChildViewById(rootView, id);
            if (mineReplyMsg == null) {
                break missingId;
            }

            id = R.id.mine_rich_type_layout;
            LinearLayout mineRichTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (mineRichTypeLayout == null) {
                break missingId;
            }

            id = R.id.mine_title;
            TextView mineTitle = ViewBindings.findChildViewById(rootView, id);
            if (mineTitle == null) {
                break missingId;
            }

            id = R.id.rich_type_view;
            MessageRichTypeView richTypeView = ViewBindings.findChildViewById(rootView, id);
            if (richTypeView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws a
            // ClassCastException here, after all lookups have passed.
            return new ChatMineRichBinding((LinearLayout) rootView, errorView, loadingProgressbar, mineContent,
                    mineIcon, mineReplyMsg, mineRichTypeLayout, mineTitle, richTypeView);
        }
        // The message is built from the last id assigned before the break, which is the one that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
