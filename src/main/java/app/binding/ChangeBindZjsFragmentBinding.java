/*
 * Holds typed references to the views of the fragment_change_bind_zjs layout. inflate builds the
 * view tree and hands its root to bind. bind looks up each required child by id and packs them
 * into an instance whose fields are all final, or it throws an exception that names the first id
 * it cannot find. The logo, the two texts and the RoundRectTextView are found by lookup. llBindZjs
 * is not looked up; it is the root itself, so it is the same LinearLayout that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ChangeBindZjsFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout llBindZjs;

    @NonNull
    public final TextView tvBindAccount;

    @NonNull
    public final TextView tvBindStatus;

    @NonNull
    public final RoundRectTextView tvChangeZjs;

    public ChangeBindZjsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
            @NonNull LinearLayout llBindZjs, @NonNull TextView tvBindAccount,
            @NonNull TextView tvBindStatus, @NonNull RoundRectTextView tvChangeZjs) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.llBindZjs = llBindZjs;
        this.tvBindAccount = tvBindAccount;
        this.tvBindStatus = tvBindStatus;
        this.tvChangeZjs = tvChangeZjs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeBindZjsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is not attached, and no parent supplies
        // its layout params, so the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeBindZjsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params here; attaching
        // happens below so that bind still receives the layout's own root. When attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_change_bind_zjs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeBindZjsFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // The root is cast here rather than looked up, so llBindZjs and rootView are the same
            // object. A root that is not a LinearLayout throws ClassCastException at this point,
            // after iv_logo has already been found.
            LinearLayout llBindZjs = (LinearLayout) rootView;

            id = R.id.tv_bind_account;
            TextView tvBindAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvBindAccount == null) {
                break missingId;
            }

            id = R.id.tv_bind_status;
            TextView tvBindStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBindStatus == null) {
                break missingId;
            }

            id = R.id.tv_change_zjs;
            RoundRectTextView tvChangeZjs = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeZjs == null) {
                break missingId;
            }

            return new ChangeBindZjsFragmentBinding((LinearLayout) rootView, ivLogo, llBindZjs,
                    tvBindAccount, tvBindStatus, tvChangeZjs);
        }
        // Example: if iv_logo is found but tv_bind_account is not, id still holds
        // R.id.tv_bind_account, so the message names that resource and the later lookups never
        // run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
