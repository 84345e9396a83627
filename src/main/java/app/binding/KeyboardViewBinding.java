/*
 * Connects the key_borad_view layout to a binding with a FrameLayout root and a RecyclerView
 * child. bind treats the root as the board field and searches below it for the list. The binding
 * fails with a named exception when the list is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class KeyboardViewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout board;

    @NonNull
    public final RecyclerView list;

    public KeyboardViewBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout board,
            @NonNull RecyclerView list
    ) {
        this.rootView = rootView;
        this.board = board;
        this.list = list;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent provides layout params only. The optional addView below is the one place the
        // root is attached.
        View root = inflater.inflate(R.layout.key_borad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardViewBinding bind(@NonNull View rootView) {
        // board is the root itself, cast rather than looked up. findChildViewById searches only
        // the root's children, so board and rootView end up as the same object.
        FrameLayout board = (FrameLayout) rootView;

        int id;
        missingId:
        {
            // list is the only required child. If it is missing, the exception names R.id.list.
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The same root object is passed twice, once as rootView and once as board.
            return new KeyboardViewBinding((FrameLayout) rootView, board, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
