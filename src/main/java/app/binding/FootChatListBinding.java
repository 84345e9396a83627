package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;

/**
 * The root of foot_layout_chat_list is the TextView itself, so root and footChatNumber are the
 * same object.
 */
public final class FootChatListBinding implements b_2 {
    @o0_2
    public final TextView root;

    @o0_2
    public final TextView footChatNumber;

    public FootChatListBinding(@o0_2 TextView root, @o0_2 TextView footChatNumber) {
        this.root = root;
        this.footChatNumber = footChatNumber;
    }

    @Override
    @o0_2
    public TextView getRoot() {
        return root;
    }

    @o0_2
    public static FootChatListBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static FootChatListBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.foot_layout_chat_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static FootChatListBinding bind(@o0_2 View rootView) {
        // Casting null does not throw, so this check stops a binding with null fields from being
        // returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView footChatNumber = (TextView) rootView;

        return new FootChatListBinding((TextView) rootView, footChatNumber);
    }
}
