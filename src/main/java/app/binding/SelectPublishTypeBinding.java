/*
 * Gives typed access to the views of activity_select_publish_type, which has a RelativeLayout root
 * holding a cancel text and two FrameLayouts from the rey material library with their text labels.
 * inflate produces the view tree and passes it to bind. bind looks up five children by id and
 * assembles the instance, or throws a NullPointerException naming the first id it cannot find.
 * container is not a separate lookup but the root itself.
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

import com.rey.material.widget.FrameLayout;
import com.evrodor.doctor.R;

public final class SelectPublishTypeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final FrameLayout ppt;

    @NonNull
    public final TextView tvPpt;

    @NonNull
    public final TextView tvVideo;

    @NonNull
    public final FrameLayout video;

    public SelectPublishTypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
            @NonNull RelativeLayout container, @NonNull FrameLayout ppt, @NonNull TextView tvPpt,
            @NonNull TextView tvVideo, @NonNull FrameLayout video) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.container = container;
        this.ppt = ppt;
        this.tvPpt = tvPpt;
        this.tvVideo = tvVideo;
        this.video = video;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectPublishTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectPublishTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; parent only supplies layout params. When attachToParent is
        // true, the root is added below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_select_publish_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectPublishTypeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if tv_video is missing, cancel, ppt and tv_ppt are found first, and then the
        // block exits with id set to R.id.tv_video.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            // container is rootView cast, so it and the rootView field refer to the same
            // RelativeLayout. A root of another type throws ClassCastException here, after cancel
            // is found but before ppt is looked up.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.ppt;
            // FrameLayout here is the com.rey.material.widget type imported above, not
            // android.widget.FrameLayout, so the views with ids ppt and video must be instances of
            // it for these assignments to succeed.
            FrameLayout ppt = ViewBindings.findChildViewById(rootView, id);
            if (ppt == null) {
                break missingId;
            }

            id = R.id.tv_ppt;
            TextView tvPpt = ViewBindings.findChildViewById(rootView, id);
            if (tvPpt == null) {
                break missingId;
            }

            id = R.id.tv_video;
            TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideo == null) {
                break missingId;
            }

            id = R.id.video;
            FrameLayout video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            return new SelectPublishTypeBinding((RelativeLayout) rootView, cancel, container, ppt,
                    tvPpt, tvVideo, video);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
