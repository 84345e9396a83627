/*
 * Connects the views of the home_view_type_authentication_info layout to typed fields on a
 * ShapeLinearLayout root. inflate creates the tree and passes its root to bind. bind looks up the
 * button, the info text and the icon by ID and fails on the first one missing. Each inflate and
 * bind call builds a separate binding whose fields hold views from that one tree only.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class AuthenticationInfoBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final RoundRectTextView authBtn;

    @NonNull
    public final TextView authInfo;

    @NonNull
    public final ImageView bindIcon;

    public AuthenticationInfoBinding(
            @NonNull ShapeLinearLayout rootView,
            @NonNull RoundRectTextView authBtn,
            @NonNull TextView authInfo,
            @NonNull ImageView bindIcon
    ) {
        this.rootView = rootView;
        this.authBtn = authBtn;
        this.authInfo = authInfo;
        this.bindIcon = bindIcon;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthenticationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form inflates a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthenticationInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params. Attachment happens separately through addView,
        // so a root is never added twice.
        View root = inflater.inflate(R.layout.home_view_type_authentication_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthenticationInfoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order button, info, icon, and id is updated before each one. If
        // auth_info is absent, for example, the exception names auth_info even if bind_icon is
        // missing too.
        missingId:
        {
            id = R.id.auth_btn;
            RoundRectTextView authBtn = ViewBindings.findChildViewById(rootView, id);
            if (authBtn == null) {
                break missingId;
            }

            id = R.id.auth_info;
            TextView authInfo = ViewBindings.findChildViewById(rootView, id);
            if (authInfo == null) {
                break missingId;
            }

            id = R.id.bind_icon;
            ImageView bindIcon = ViewBindings.findChildViewById(rootView, id);
            if (bindIcon == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up, so bind requires the given view to be
            // a ShapeLinearLayout.
            return new AuthenticationInfoBinding((ShapeLinearLayout) rootView, authBtn, authInfo, bindIcon);
        }
        // getResourceName turns the numeric ID into its readable resource name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
