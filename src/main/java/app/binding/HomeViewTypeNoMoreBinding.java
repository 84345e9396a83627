/*
 * Wraps the home list's no-more item layout: a LinearLayout root holding one TextView. inflate
 * delegates to bind, which looks up that one child by id and throws a NullPointerException with
 * its resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class HomeViewTypeNoMoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvTipVaccinationOverdue;

    public HomeViewTypeNoMoreBinding(@NonNull LinearLayout root, @NonNull TextView tvTipVaccinationOverdue) {
        this.root = root;
        this.tvTipVaccinationOverdue = tvTipVaccinationOverdue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeViewTypeNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent; the caller places the root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeViewTypeNoMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using the parent only for layout params keeps attaching under the flag's control; a true
        // flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.home_view_type_no_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeViewTypeNoMoreBinding bind(@NonNull View rootView) {
        int id;
        // With a single child the block has only one exit: either the TextView is found and the
        // binding is returned, or id still holds tv_tip_vaccination_overdue for the error.
        missingId: {
            id = R.id.tv_tip_vaccination_overdue;
            TextView tvTipVaccinationOverdue = ViewBindings.findChildViewById(rootView, id);
            if (tvTipVaccinationOverdue == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root and throws ClassCastException for any other
            // root type.
            return new HomeViewTypeNoMoreBinding((LinearLayout) rootView, tvTipVaccinationOverdue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
