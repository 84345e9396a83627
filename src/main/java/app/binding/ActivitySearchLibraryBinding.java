/*
 * Wraps the search-library layout, giving direct access to its empty view, lazy list, search bar
 * container, search input and search button text. bind looks the five children up in a fixed order
 * and builds the holder only when all of them exist. inflate and inflateAttached inflate the
 * layout without attaching it, add it to a parent if asked, and hand the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EditTextWithDel;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

public final class ActivitySearchLibraryBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * 空白视图
     */
    @NonNull
    public final EmptyView emptyView;

    /**
     * 列表
     */
    @NonNull
    public final LazyListView lazyList;

    /**
     * 搜索布局
     */
    @NonNull
    public final RelativeLayout searchLayout;

    /**
     * 搜索输入框
     */
    @NonNull
    public final EditTextWithDel searchInput;

    /**
     * 搜索按钮
     */
    @NonNull
    public final TextView searchText;

    /**
     * Two views are stored under names that differ from their parameters: rlSearchLayout becomes
     * searchLayout and tvSearch becomes searchText.
     */
    public ActivitySearchLibraryBinding(
            @NonNull RelativeLayout rootView,
            @NonNull EmptyView emptyView,
            @NonNull LazyListView lazyList,
            @NonNull RelativeLayout rlSearchLayout,
            @NonNull EditTextWithDel searchInput,
            @NonNull TextView tvSearch) {
        root = rootView;
        this.emptyView = emptyView;
        this.lazyList = lazyList;
        searchLayout = rlSearchLayout;
        this.searchInput = searchInput;
        searchText = tvSearch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySearchLibraryBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a failed check it still holds the id that
        // was not found. For example, if empty_view and lazy_list resolve but rl_search_layout
        // does not, the thrown message names rl_search_layout.
        int id = R.id.empty_view;
        EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
        if (emptyView != null) {
            id = R.id.lazy_list;
            LazyListView lazyList = ViewBindings.findChildViewById(rootView, id);
            if (lazyList != null) {
                id = R.id.rl_search_layout;
                RelativeLayout rlSearchLayout = ViewBindings.findChildViewById(rootView, id);
                if (rlSearchLayout != null) {
                    id = R.id.search_input;
                    EditTextWithDel searchInput = ViewBindings.findChildViewById(rootView, id);
                    if (searchInput != null) {
                        id = R.id.tv_search;
                        TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
                        if (tvSearch != null) {
                            return new ActivitySearchLibraryBinding(
                                    (RelativeLayout) rootView,
                                    emptyView, lazyList, rlSearchLayout, searchInput, tvSearch);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because every successful path returns from
        // inside the nested checks.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivitySearchLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchLibraryBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. The root is attached by the explicit addView
        // below, and only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_search_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
