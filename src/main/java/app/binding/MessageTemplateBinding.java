/*
 * Binds the message template layout, whose root is an ExpandableLayout holding a single
 * RecyclerView. The bind method requires both the root type and the recycler_view child, and
 * inflate funnels into it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.ExpandableLayout;
import com.evrodor.doctor.R;

public final class MessageTemplateBinding implements ViewBinding {
    @NonNull
    public final ExpandableLayout rootView;

    @NonNull
    public final ExpandableLayout expandLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public MessageTemplateBinding(@NonNull ExpandableLayout rootView,
            @NonNull ExpandableLayout expandLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.expandLayout = expandLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ExpandableLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; adding the view to it is done by the next step
        // when requested.
        View root = inflater.inflate(R.layout.message_template_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true causes addView to be called on null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageTemplateBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root of the wrong type throws
        // ClassCastException instead of the missing-id error. The result is the same object that
        // is later stored as rootView.
        ExpandableLayout expandLayout = (ExpandableLayout) rootView;

        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                // This is the only required child, so this check is the only way the missing-id
                // path below can be reached.
                break missingId;
            }

            return new MessageTemplateBinding((ExpandableLayout) rootView, expandLayout,
                    recyclerView);
        }
        // When recycler_view is absent, id still holds R.id.recycler_view, and its full resource
        // name is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
