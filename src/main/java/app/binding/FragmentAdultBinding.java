/*
 * Binds the fragment_adult layout: a FrameLayout root whose nine required descendants are resolved
 * by id and exposed as public final fields. The inflate overloads inflate the layout unattached,
 * optionally add it to a parent, and delegate to bind. bind checks the ids in declaration order
 * and stops at the first missing one, reporting it in a NullPointerException. Once an instance
 * exists, all nine references are non-null and point into the same view tree as getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.common.widget.ptr.PtrClassicFrameLayout;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.main.module.child.widget.ParallaxAnimateTitleView;

public final class FragmentAdultBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; fragmentContainer is a different FrameLayout found
     * by id inside it.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final PtrClassicFrameLayout adultPtr;

    @NonNull
    public final ParallaxAnimateTitleView animateTitle;

    /**
     * Declared as plain View, so any view type carrying this id satisfies bind; the same holds for
     * headerHolderSpaceView and headerStateBarSpace.
     */
    @NonNull
    public final View contentStateBarSpace;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final View headerHolderSpaceView;

    @NonNull
    public final View headerStateBarSpace;

    @NonNull
    public final ShapeRelativeLayout headerView;

    @NonNull
    public final ParallaxScrollView parallaxScrollView;

    /**
     * Takes all ten references as given; the constructor does not check for null, so the non-null
     * guarantee comes from bind alone.
     */
    public FragmentAdultBinding(@NonNull FrameLayout rootView, @NonNull PtrClassicFrameLayout adultPtr,
            @NonNull ParallaxAnimateTitleView animateTitle, @NonNull View contentStateBarSpace,
            @NonNull EmptyView emptyView, @NonNull FrameLayout fragmentContainer,
            @NonNull View headerHolderSpaceView, @NonNull View headerStateBarSpace,
            @NonNull ShapeRelativeLayout headerView, @NonNull ParallaxScrollView parallaxScrollView) {
        this.rootView = rootView;
        this.adultPtr = adultPtr;
        this.animateTitle = animateTitle;
        this.contentStateBarSpace = contentStateBarSpace;
        this.emptyView = emptyView;
        this.fragmentContainer = fragmentContainer;
        this.headerHolderSpaceView = headerHolderSpaceView;
        this.headerStateBarSpace = headerStateBarSpace;
        this.headerView = headerView;
        this.parallaxScrollView = parallaxScrollView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root is inflated without parent layout parameters and stays detached.
     */
    @NonNull
    public static FragmentAdultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with false; when attachToParent is true the root is added
     * afterwards through addView, and a null parent then throws a NullPointerException.
     */
    @NonNull
    public static FragmentAdultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_adult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup assigns its id before searching, so id always names the latest attempt. For
     * example, if adult_ptr, animate_title and content_state_bar_space are found but empty_view is
     * not, the break leaves id at R.id.empty_view. The thrown message then names empty_view, and
     * the five later ids are not checked.
     */
    @NonNull
    public static FragmentAdultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adult_ptr;
            PtrClassicFrameLayout adultPtr = ViewBindings.findChildViewById(rootView, id);
            if (adultPtr == null) {
                break missingId;
            }

            id = R.id.animate_title;
            ParallaxAnimateTitleView animateTitle = ViewBindings.findChildViewById(rootView, id);
            if (animateTitle == null) {
                break missingId;
            }

            id = R.id.content_state_bar_space;
            View contentStateBarSpace = ViewBindings.findChildViewById(rootView, id);
            if (contentStateBarSpace == null) {
                break missingId;
            }

            id = R.id.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.header_holder_space_view;
            View headerHolderSpaceView = ViewBindings.findChildViewById(rootView, id);
            if (headerHolderSpaceView == null) {
                break missingId;
            }

            id = R.id.header_state_bar_space;
            View headerStateBarSpace = ViewBindings.findChildViewById(rootView, id);
            if (headerStateBarSpace == null) {
                break missingId;
            }

            id = R.id.header_view;
            ShapeRelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.parallax_scroll_view;
            ParallaxScrollView parallaxScrollView = ViewBindings.findChildViewById(rootView, id);
            if (parallaxScrollView == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast then requires the layout root
            // to be a FrameLayout, or it throws a ClassCastException.
            return new FragmentAdultBinding((FrameLayout) rootView, adultPtr, animateTitle, contentStateBarSpace,
                    emptyView, fragmentContainer, headerHolderSpaceView, headerStateBarSpace, headerView,
                    parallaxScrollView);
        }
        // Runs only after a break; it turns the id of the failing lookup into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
