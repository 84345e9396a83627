/*
 * Binds chat_user_info_layout, whose root view is itself the RecyclerView. No child lookup is
 * needed, and the rootView and recyclerView fields refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrodor.doctor.R;

/**
 * 用户信息面板
 */
public final class ChatUserInfoBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public ChatUserInfoBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached; if attachToParent is true, the root is added with
     * addView, which requires a non-null parent.
     */
    @NonNull
    public static ChatUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_user_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The explicit null check matters because a cast of null succeeds. Without it, a null root
     * would produce a binding whose two fields were both null. A non-null root that is not a
     * RecyclerView fails at the cast with a ClassCastException.
     */
    @NonNull
    public static ChatUserInfoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView recyclerView = (RecyclerView) rootView;

        return new ChatUserInfoBinding((RecyclerView) rootView, recyclerView);
    }
}
