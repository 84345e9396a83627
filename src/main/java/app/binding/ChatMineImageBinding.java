/*
 * Connects the views of the item_chat_mine_image layout to typed fields. These are an error image,
 * a ProgressView, two RemoteImageViews and the FrameLayout that contains them, all held on a
 * LinearLayout root. inflate produces the tree and passes it to bind, which finds the five
 * children by ID in a fixed order. bind throws if any of them is missing. The result holds
 * references only, so showing and hiding the loading and error views is left to whoever uses the
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public final class ChatMineImageBinding implements ViewBinding {

    /**
     * The LinearLayout that getRoot returns, which is the view to add to a list row or container.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView errorView;

    @NonNull
    public final ProgressView loadingProgressbar;

    @NonNull
    public final RemoteImageView mineIcon;

    @NonNull
    public final RemoteImageView mineImage;

    /**
     * mineImageLayout is the FrameLayout that bind requires alongside the image, progress and
     * error views.
     */
    @NonNull
    public final FrameLayout mineImageLayout;

    public ChatMineImageBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView errorView,
            @NonNull ProgressView loadingProgressbar,
            @NonNull RemoteImageView mineIcon,
            @NonNull RemoteImageView mineImage,
            @NonNull FrameLayout mineImageLayout
    ) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.loadingProgressbar = loadingProgressbar;
        this.mineIcon = mineIcon;
        this.mineImage = mineImage;
        this.mineImageLayout = mineImageLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMineImageBinding inflate(@NonNull LayoutInflater inflater) {
        // The convenience overload gives no parent, so the root is inflated without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMineImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent argument only supplies layout params. Attaching is left to the explicit
        // addView so the root is added at most once. A true flag with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.item_chat_mine_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMineImageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go error view, progress bar, icon, image, then image layout. The first null
        // breaks to the throw while id still names that view. If both mine_icon and mine_image
        // were missing, the message would report mine_icon.
        missingId:
        {
            id = R.id.error_view;
            ImageView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.loading_progressbar;
            ProgressView loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressbar == null) {
                break missingId;
            }

            id = R.id.mine_icon;
            RemoteImageView mineIcon = ViewBindings.findChildViewById(rootView, id);
            if (mineIcon == null) {
                break missingId;
            }

            id = R.id.mine_image;
            RemoteImageView mineImage = ViewBindings.findChildViewById(rootView, id);
            if (mineImage == null) {
                break missingId;
            }

            id = R.id.mine_image_layout;
            FrameLayout mineImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (mineImageLayout == null) {
                break missingId;
            }

            // The root is cast, not searched for, so bind on a view that is not a LinearLayout
            // throws ClassCastException after all five lookups succeed.
            return new ChatMineImageBinding((LinearLayout) rootView, errorView, loadingProgressbar,
                    mineIcon, mineImage, mineImageLayout);
        }
        // Building the message turns the numeric ID into its resource name, which identifies the
        // layout entry to check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
