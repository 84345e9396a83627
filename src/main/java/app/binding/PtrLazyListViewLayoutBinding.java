/*
 * Binds ptr_lazy_list_view_layout, whose root element is itself a PtrLazyListView, so bind
 * performs no child lookup. Both fields end up referring to the same object. bind therefore fails
 * only on a null root or, through the cast, a root of another type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrodor.common.widget.list.PtrLazyListView;
import com.evrodor.doctor.R;

/** ViewBinding class for `ptr_lazy_list_view_layout`. */
public final class PtrLazyListViewLayoutBinding implements ViewBinding {
    @NonNull
    public final PtrLazyListView root;

    /**
     * Same instance as root; exposed under a list name so callers can use it as the list directly.
     */
    @NonNull
    public final PtrLazyListView listView;

    public PtrLazyListViewLayoutBinding(
            @NonNull PtrLazyListView rootView,
            @NonNull PtrLazyListView listView) {
        this.root = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public PtrLazyListView getRoot() {
        return root;
    }

    @NonNull
    public static PtrLazyListViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PtrLazyListViewLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the list itself; attaching with
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.ptr_lazy_list_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PtrLazyListViewLayoutBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so this explicit check is what
        // rejects a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is the list itself
        return new PtrLazyListViewLayoutBinding((PtrLazyListView) rootView, (PtrLazyListView) rootView);
    }
}
