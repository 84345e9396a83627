/*
 * Gives typed access to the chat link item layout: a LinearLayout root plus nine children, among
 * them a loading indicator, an error image, a cover, an icon, a title, a button, a reply text and
 * a divider. The inflate overloads load the layout and pass its root to bind. bind looks up each
 * child by id, in declaration order, and builds the instance only when all nine are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find. Callers then
 * reach the views through the public final fields.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ChatMineLinkBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView errorView;

    @NonNull
    public final ProgressView loadingProgressbar;

    @NonNull
    public final TextView mineButton;

    @NonNull
    public final RemoteImageView mineCover;

    @NonNull
    public final RemoteImageView mineIcon;

    /**
     * A second LinearLayout found by id inside the root, kept separate from root itself.
     */
    @NonNull
    public final LinearLayout mineLinkLayout;

    @NonNull
    public final ReplyMessageTextView mineReplyMsg;

    @NonNull
    public final TextView mineTitle;

    /**
     * Declared as a plain View, so any widget type carrying this id satisfies the lookup.
     */
    @NonNull
    public final View msgDivider;

    public ChatMineLinkBinding(@NonNull LinearLayout root, @NonNull ImageView errorView,
            @NonNull ProgressView loadingProgressbar, @NonNull TextView mineButton,
            @NonNull RemoteImageView mineCover, @NonNull RemoteImageView mineIcon,
            @NonNull LinearLayout mineLinkLayout, @NonNull ReplyMessageTextView mineReplyMsg,
            @NonNull TextView mineTitle, @NonNull View msgDivider) {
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
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatMineLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach; the returned root has no parent layout params
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMineLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching still lets the parent supply layout
        // params; attaching is then done explicitly, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_chat_mine_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMineLinkBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a break leaves it at the failing child; with
        // error_view present and loading_progressbar missing, the message reports
        // loading_progressbar and no later ids are searched.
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

            id = R.id.mine_button;
            TextView mineButton = ViewBindings.findChildViewById(rootView, id);
            if (mineButton == null) {
                break missingId;
            }

            id = R.id.mine_cover;
            RemoteImageView mineCover = ViewBindings.findChildViewById(rootView, id);
            if (mineCover == null) {
                break missingId;
            }

            id = R.id.mine_icon;
            RemoteImageView mineIcon = ViewBindings.findChildViewById(rootView, id);
            if (mineIcon == null) {
                break missingId;
            }

            id = R.id.mine_link_layout;
            // The lookup searches descendants of rootView, so this inner layout must sit below the
            // root, not be the root itself.
            LinearLayout mineLinkLayout = ViewBindings.findChildViewById(rootView, id);
            if (mineLinkLayout == null) {
                break missingId;
            }

            id = R.id.mine_reply_msg;
            ReplyMessageTextView mineReplyMsg = ViewBindings.findChildViewById(rootView, id);
            if (mineReplyMsg == null) {
                break missingId;
            }

            id = R.id.mine_title;
            TextView mineTitle = ViewBindings.findChildViewById(rootView, id);
            if (mineTitle == null) {
                break missingId;
            }

            id = R.id.msg_divider;
            View msgDivider = ViewBindings.findChildViewById(rootView, id);
            if (msgDivider == null) {
                break missingId;
            }

            // All nine lookups succeeded; the cast requires the layout's root to be a
            // LinearLayout, otherwise a ClassCastException is thrown here.
            return new ChatMineLinkBinding((LinearLayout) rootView, errorView, loadingProgressbar,
                    mineButton, mineCover, mineIcon, mineLinkLayout, mineReplyMsg, mineTitle, msgDivider);
        }
        // Reached only through a break, so id always holds the first child that was not found; its
        // full resource name becomes part of the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
