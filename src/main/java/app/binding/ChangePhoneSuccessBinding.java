/*
 * Binds the fragment_change_phone_success layout, whose root is a LinearLayout, to typed fields
 * for its back_page view and tv_change_title text. inflate creates the tree and hands it to bind,
 * which resolves back_page first and tv_change_title second and throws on the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ChangePhoneSuccessBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RoundRectTextView backPage;

    @NonNull
    public final TextView tvChangeTitle;

    /**
     * Only stores the three views; it does not confirm that they belong to the same tree.
     */
    public ChangePhoneSuccessBinding(@NonNull LinearLayout rootView, @NonNull RoundRectTextView backPage,
            @NonNull TextView tvChangeTitle) {
        this.root = rootView;
        this.backPage = backPage;
        this.tvChangeTitle = tvChangeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChangePhoneSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangePhoneSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it supplies layout params for the root, while attachment happens
        // below and only on request; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_change_phone_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangePhoneSuccessBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.back_page;
            RoundRectTextView backPage = ViewBindings.findChildViewById(rootView, id);
            if (backPage == null) {
                break missingId;
            }

            id = R.id.tv_change_title;
            TextView tvChangeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeTitle == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new ChangePhoneSuccessBinding((LinearLayout) rootView, backPage, tvChangeTitle);
        }
        // id still names whichever of the two lookups returned null, so a layout without back_page
        // reports back_page even if tv_change_title is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
