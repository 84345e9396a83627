/*
 * Binds view_image: a LinearLayout root with one required RemoteImageView. The inflate overloads
 * create the tree and pass it to bind. bind looks up that single child and either returns the
 * binding or throws naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

/** ViewBinding class for `view_image`. */
public final class ViewImageBinding implements ViewBinding {
    /**
     * bind casts the view it receives to LinearLayout, so the layout's root element must be that
     * type.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RemoteImageView rivImage;

    public ViewImageBinding(
            @NonNull LinearLayout rootView,
            @NonNull RemoteImageView rivImage) {
        this.root = rootView;
        this.rivImage = rivImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent provides layout params while attachToRoot false keeps the return value the layout
        // root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewImageBinding bind(@NonNull View rootView) {
        // One required child, so the ID is used directly without the labeled-block pattern.
        // findChildViewById searches beneath rootView, not rootView itself.
        RemoteImageView rivImage = ViewBindings.findChildViewById(rootView, R.id.riv_image);
        if (rivImage == null) {
            // The resource name, such as package:id/riv_image, makes the thrown message identify
            // the view.
            String missingId = rootView.getResources().getResourceName(R.id.riv_image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The image view was found; a root that is not a LinearLayout throws ClassCastException at
        // this cast.
        return new ViewImageBinding((LinearLayout) rootView,
                rivImage);
    }
}
