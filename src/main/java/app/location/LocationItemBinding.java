/*
 * Binds one inflated location item layout, a LinearLayout root with five required child views, to
 * typed fields. bind resolves each child by id and fails on the first one that is absent. The
 * inflate overloads create the layout, optionally add it to a parent, and then call bind.
 */
package app.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.location.ResourceIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final TextView extraView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final View thirdView;

    @NonNull
    public final TextView titleView;

    /**
     * The argument order differs from the field declaration order: the third view comes before the
     * subtitle view, so callers must pass them in that order.
     */
    public LocationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView detailView,
                               @NonNull TextView extraView, @NonNull View thirdView, @NonNull TextView subtitleView,
                               @NonNull TextView titleView) {
        this.rootView = rootView;
        this.detailView = detailView;
        this.extraView = extraView;
        this.thirdView = thirdView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup assigns id before searching, so when a child is null the break leaves id
        // holding that missing id for the error below.
        missingId:
        {
            id = ResourceIds.IdRes.detail;
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = ResourceIds.IdRes.extra;
            TextView extraView = ViewBindings.findChildViewById(rootView, id);
            if (extraView == null) {
                break missingId;
            }

            id = ResourceIds.IdRes.third;
            View thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }

            id = ResourceIds.IdRes.subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ResourceIds.IdRes.title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top view is a LinearLayout; any other type
            // raises ClassCastException here.
            return new LocationItemBinding((LinearLayout) rootView, detailView, extraView, thirdView,
                    subtitleView, titleView);
        }
        // This is reached only through a break, and the resource name of the missing id goes into
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LocationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and then added by hand when requested, so bind
        // runs on the same root either way. Passing attachToParent as true needs a non-null
        // parent, since addView is called on it.
        View root = inflater.inflate(ResourceIds.LayoutRes.layoutMain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
