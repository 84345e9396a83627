/*
 * Wraps the pull-to-refresh list layout, whose root is itself the refresh frame and which holds an
 * empty view and a lazy list view. bind finds empty_view and list_view below the root, then uses
 * the root for two fields. inflate and inflateAttached inflate the layout without attaching it,
 * attach it on request and hand the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.common.widget.ptr.PtrClassicFrameLayout;
import com.evrodor.doctor.R;

public final class PtrLazyListViewBinding implements ViewBinding {

    /**
     * 根布局,下拉刷新控件
     */
    @NonNull
    public final PtrClassicFrameLayout root;

    /**
     * 空布局
     */
    @NonNull
    public final EmptyView emptyView;

    /**
     * listView
     */
    @NonNull
    public final LazyListView listView;

    /**
     * 下拉刷新控件
     */
    @NonNull
    public final PtrClassicFrameLayout listFrame;

    /**
     * bind passes the same PtrClassicFrameLayout as both rootView and rotateHeaderListViewFrame,
     * so root and listFrame refer to one object.
     */
    public PtrLazyListViewBinding(
            @NonNull PtrClassicFrameLayout rootView,
            @NonNull EmptyView emptyView,
            @NonNull LazyListView listView,
            @NonNull PtrClassicFrameLayout rotateHeaderListViewFrame) {
        root = rootView;
        this.emptyView = emptyView;
        this.listView = listView;
        listFrame = rotateHeaderListViewFrame;
    }

    @Override
    @NonNull
    public PtrClassicFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PtrLazyListViewBinding bind(@NonNull View rootView) {
        int id = R.id.empty_view;
        EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
        if (emptyView != null) {
            id = R.id.list_view;
            LazyListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView != null) {
                // The frame is not looked up by id. The root view is cast once and reused, so a
                // root of any other class throws ClassCastException here.
                PtrClassicFrameLayout rotateHeaderListViewFrame = (PtrClassicFrameLayout) rootView;
                return new PtrLazyListViewBinding(
                        rotateHeaderListViewFrame,
                        emptyView,
                        listView,
                        rotateHeaderListViewFrame);
            }
        }
        // id names empty_view when that lookup failed, otherwise list_view; the frame itself can
        // never be the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PtrLazyListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static PtrLazyListViewBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The addView below is the only step that attaches the root, and it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.ptr_lazy_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
