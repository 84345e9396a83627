/*
 * Maps the fragment_science_content layout, with a RelativeLayout root and twelve child views, to
 * typed references: lists, empty-state views, a parallax scroller, search and tab containers.
 * inflate and inflateWithParent create the tree and pass it to bind. bind resolves the children in
 * a fixed order and returns a holder only when every lookup succeeds; otherwise it throws naming
 * the first missing ID. Callers keep the holder and read its final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.parent.widget.SearchLabelHorizontalScrollView;

public final class ScienceContentBinding implements ViewBinding {
    /**
     * Cast from the view given to bind. It is android.widget.RelativeLayout here, the same class
     * as comboTitleLayout.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView comboMoreBtn;
    @NonNull
    public final RelativeLayout comboTitleLayout;
    /**
     * One of two EmptyView children; this one is found under empty_view, the other under
     * list_empty_view.
     */
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final SearchLabelHorizontalScrollView flexSearchResult;
    /**
     * Typed as the imported LazyListView; rvTags uses the same class.
     */
    @NonNull
    public final LazyListView lazyList;
    @NonNull
    public final EmptyView listEmptyView;
    @NonNull
    public final ParallaxScrollView parallaxScrollView;
    /**
     * The only child typed as the AndroidX RecyclerView.
     */
    @NonNull
    public final RecyclerView recommendComboList;
    /**
     * Despite the name, the field is a LazyListView, so the rv_tags entry in the layout must be
     * that class.
     */
    @NonNull
    public final LazyListView rvTags;
    /**
     * Typed as plain View, so the lookup accepts any view class under show_location_view.
     */
    @NonNull
    public final View showLocationView;
    @NonNull
    public final LinearLayout tabIndicatorView;
    @NonNull
    public final LinearLayout topSearchView;

    /**
     * Takes the root plus the twelve children in declaration order. Two pairs share a type,
     * EmptyView and LazyListView, so swapped arguments would still compile; bind passes them in
     * the right order.
     */
    public ScienceContentBinding(@NonNull RelativeLayout rootView, @NonNull TextView comboMoreBtn, @NonNull RelativeLayout comboTitleLayout, @NonNull EmptyView emptyView, @NonNull SearchLabelHorizontalScrollView flexSearchResult, @NonNull LazyListView lazyList, @NonNull EmptyView listEmptyView, @NonNull ParallaxScrollView parallaxScrollView, @NonNull RecyclerView recommendComboList, @NonNull LazyListView rvTags, @NonNull View showLocationView, @NonNull LinearLayout tabIndicatorView, @NonNull LinearLayout topSearchView) {
        this.rootView = rootView;
        this.comboMoreBtn = comboMoreBtn;
        this.comboTitleLayout = comboTitleLayout;
        this.emptyView = emptyView;
        this.flexSearchResult = flexSearchResult;
        this.lazyList = lazyList;
        this.listEmptyView = listEmptyView;
        this.parallaxScrollView = parallaxScrollView;
        this.recommendComboList = recommendComboList;
        this.rvTags = rvTags;
        this.showLocationView = showLocationView;
        this.tabIndicatorView = tabIndicatorView;
        this.topSearchView = topSearchView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ScienceContentBinding bind(@NonNull View rootView) {
        // Always holds the ID being searched, so the message after the block is precise.
        int id;
        // Each of the twelve lookups can break out to the throw. Order decides the report: if
        // empty_view and rv_tags were both missing, only empty_view would be named, since it comes
        // third and rv_tags ninth.
        missingId: {
            id = R.id.combo_more_btn;
            TextView comboMoreBtn = ViewBindings.findChildViewById(rootView, id);
            if (comboMoreBtn == null) {
                break missingId;
            }

            id = R.id.combo_title_layout;
            RelativeLayout comboTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (comboTitleLayout == null) {
                break missingId;
            }

            id = R.id.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.flex_search_result;
            SearchLabelHorizontalScrollView flexSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (flexSearchResult == null) {
                break missingId;
            }

            id = R.id.lazy_list;
            LazyListView lazyList = ViewBindings.findChildViewById(rootView, id);
            if (lazyList == null) {
                break missingId;
            }

            id = R.id.list_empty_view;
            EmptyView listEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (listEmptyView == null) {
                break missingId;
            }

            id = R.id.parallax_scroll_view;
            ParallaxScrollView parallaxScrollView = ViewBindings.findChildViewById(rootView, id);
            if (parallaxScrollView == null) {
                break missingId;
            }

            id = R.id.recommend_combo_list;
            RecyclerView recommendComboList = ViewBindings.findChildViewById(rootView, id);
            if (recommendComboList == null) {
                break missingId;
            }

            id = R.id.rv_tags;
            LazyListView rvTags = ViewBindings.findChildViewById(rootView, id);
            if (rvTags == null) {
                break missingId;
            }

            id = R.id.show_location_view;
            // Succeeds for any non-null view with this ID, whatever its class.
            View showLocationView = ViewBindings.findChildViewById(rootView, id);
            if (showLocationView == null) {
                break missingId;
            }

            id = R.id.tab_indicator_view;
            LinearLayout tabIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicatorView == null) {
                break missingId;
            }

            id = R.id.top_search_view;
            LinearLayout topSearchView = ViewBindings.findChildViewById(rootView, id);
            if (topSearchView == null) {
                break missingId;
            }

            // Reached only after every lookup returned a view.
            return new ScienceContentBinding((RelativeLayout) rootView, comboMoreBtn, comboTitleLayout,
                    emptyView, flexSearchResult, lazyList, listEmptyView, parallaxScrollView, recommendComboList,
                    rvTags, showLocationView, tabIndicatorView, topSearchView);
        }
        // Turns the failing numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScienceContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ScienceContentBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot is not given to the inflater; addView below does the attaching, so bind
        // always receives the layout's own root.
        View root = inflater.inflate(R.layout.fragment_science_content, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

}
