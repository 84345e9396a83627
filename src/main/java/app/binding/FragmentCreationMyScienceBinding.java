/*
 * Binds fragment_creation_my_science: a RelativeLayout root holding an EmptyView and a
 * LazyListView. inflate creates the tree, attaches it only on request, and passes the root to
 * bind. bind looks up both children by id and throws if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

public final class FragmentCreationMyScienceBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final EmptyView emptyView;
    @androidx.annotation.NonNull
    public final LazyListView lazyList;

    public FragmentCreationMyScienceBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull EmptyView emptyView, @androidx.annotation.NonNull LazyListView lazyList) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.lazyList = lazyList;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentCreationMyScienceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent, so nothing is attached and no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentCreationMyScienceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. Attaching is done separately, so bind
        // receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.fragment_creation_my_science, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentCreationMyScienceBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // emptyView is searched before lazyList, so if both are absent the message names
        // empty_view.
        missingId: {
            id = R.id.empty_view;
            EmptyView emptyView = (EmptyView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.lazy_list;
            // If the view under lazy_list is not a LazyListView, the cast throws
            // ClassCastException instead of the missing-view exception.
            LazyListView lazyList = (LazyListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lazyList == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or the cast throws ClassCastException.
            return new FragmentCreationMyScienceBinding((RelativeLayout) rootView, emptyView, lazyList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
