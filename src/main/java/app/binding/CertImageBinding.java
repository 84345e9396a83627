/*
 * Binds the item_cert_image layout, a close button and a RemoteImageView in a ConstraintLayout
 * root. The inflate methods build the tree and pass it to bind, which looks up the two children
 * and builds the holder. The root is exposed twice, as rootView and imageLayout, both set from the
 * same cast view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public final class CertImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final RemoteImageView image;
    /**
     * Refers to the same object as rootView. A child lookup does not return the root itself, so
     * bind takes this field from the cast root rather than searching for it.
     */
    @NonNull
    public final ConstraintLayout imageLayout;

    public CertImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn, @NonNull RemoteImageView image, @NonNull ConstraintLayout imageLayout) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.image = image;
        this.imageLayout = imageLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CertImageBinding bind(@NonNull View rootView) {
        // Records the ID under lookup so the message after the block names the one that returned
        // null.
        int id;
        missingId: {
            id = R.id.close_btn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.image;
            RemoteImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Both fields come from one cast, so a root that is not a ConstraintLayout fails here
            // before construction.
            ConstraintLayout imageLayout = (ConstraintLayout) rootView;

            return new CertImageBinding((ConstraintLayout) rootView, closeBtn, image, imageLayout);
        }
        // Reached only after a break, with id still holding the failed lookup's ID, for example
        // the name ending in id/image when the picture view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CertImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CertImageBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent only shapes the root's layout parameters; adding to it happens below, and
        // only when attachToRoot is true.
        View root = inflater.inflate(R.layout.item_cert_image, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

}
