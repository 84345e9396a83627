/*
 * Wraps the chat list footer layout, whose root is itself a single TextView, so bind needs no
 * child lookups and cannot report a missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
public final class FootChatListBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    /**
     * Refers to the same TextView object as root, because the layout consists of that one view.
     */
    @NonNull
    public final TextView footChatNumber;

    public FootChatListBinding(@NonNull TextView root, @NonNull TextView footChatNumber) {
        this.root = root;
        this.footChatNumber = footChatNumber;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static FootChatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FootChatListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.foot_layout_chat_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FootChatListBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException whose message is "rootView", before the
        // cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with a ClassCastException if the given view is not a TextView.
        TextView footChatNumber = (TextView) rootView;

        return new FootChatListBinding((TextView) rootView, footChatNumber);
    }
}
