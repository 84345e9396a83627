/*
 * Holds the group chat user list layout: a LinearLayout root with an empty-state view and a
 * RecyclerView, kept as final fields. Both inflate overloads build the tree from the layout
 * resource and hand it to bind. bind looks up both children by id and builds the holder only when
 * both are found, so a holder never has a null child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;

public final class ActivityGroupChatUserListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final RecyclerView ryGroupUserInfo;

    public ActivityGroupChatUserListBinding(@NonNull LinearLayout rootView,
            @NonNull EmptyView emptyView, @NonNull RecyclerView ryGroupUserInfo) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.ryGroupUserInfo = ryGroupUserInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupChatUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupChatUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params. Attaching
        // happens below, and parent must be non-null when attachToParent is true, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_group_chat_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupChatUserListBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still set to the id that was
        // not found. That skips the return, so the throw below names that view. Lookups run in
        // field order, so when several views are absent, the first one tried is the one reported.
        missingId: {
            id = R.id.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.ry_group_user_info;
            RecyclerView ryGroupUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (ryGroupUserInfo == null) {
                break missingId;
            }

            return new ActivityGroupChatUserListBinding((LinearLayout) rootView, emptyView,
                    ryGroupUserInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
