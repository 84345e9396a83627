/*
 * Binds fragment_reminder_preview, a FrameLayout that holds a video player and a remote image for
 * previewing. bind resolves dp_preview and iv_preview by ID and throws naming the first one
 * missing. The root is exposed both as rootView and as previewRootLayout.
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

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.player.DVideoPlayer;

public final class ReminderPreviewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final DVideoPlayer previewPlayer;

    @NonNull
    public final RemoteImageView previewImage;

    /**
     * Same object as rootView, taken from the root by a cast rather than by a child lookup.
     */
    @NonNull
    public final FrameLayout previewRootLayout;

    /**
     * Parameters are stored under other names: dpPreview becomes previewPlayer, ivPreview becomes
     * previewImage and previewRoot becomes previewRootLayout.
     */
    public ReminderPreviewBinding(@NonNull FrameLayout rootView,
            @NonNull DVideoPlayer dpPreview, @NonNull RemoteImageView ivPreview,
            @NonNull FrameLayout previewRoot) {
        this.rootView = rootView;
        this.previewPlayer = dpPreview;
        this.previewImage = ivPreview;
        this.previewRootLayout = previewRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReminderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReminderPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the addView below, not by the inflater, so a non-null parent is
        // required when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_reminder_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReminderPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dp_preview;
            // Searches only below rootView and returns null when no view has the ID.
            DVideoPlayer dpPreview = ViewBindings.findChildViewById(rootView, id);
            if (dpPreview == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            RemoteImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            // The root is not searched for, because findChildViewById does not match the root
            // itself. It is cast directly instead and fails with ClassCastException if it is not a
            // FrameLayout.
            FrameLayout previewRoot = (FrameLayout) rootView;

            return new ReminderPreviewBinding((FrameLayout) rootView, dpPreview, ivPreview,
                    previewRoot);
        }
        // Reached only through a break. id still holds the failing lookup, so the message names
        // dp_preview or iv_preview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
