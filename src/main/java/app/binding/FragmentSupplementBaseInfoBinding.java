/*
 * Wraps the fragment_supplement_base_info layout, rooted at a KeyBoardResizeLayout, in an object
 * holding its base-info view, submit button and submit container. inflate builds the views and
 * bind resolves the three children in declaration order. The first id that cannot be found ends
 * the search and is reported by name in a NullPointerException. No listeners or state are set up
 * here; callers use the fields after bind returns.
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

import com.evrodor.common.widget.KeyBoardResizeLayout;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.certificate.outpatient.ui.widget.ClinicCertificationBaseInfoView;

public final class FragmentSupplementBaseInfoBinding implements ViewBinding {
    @NonNull
    public final KeyBoardResizeLayout root;

    @NonNull
    public final ClinicCertificationBaseInfoView clinicBaseInfoView;

    @NonNull
    public final RoundRectTextView submitBtn;

    @NonNull
    public final FrameLayout submitContainer;

    public FragmentSupplementBaseInfoBinding(@NonNull KeyBoardResizeLayout rootView,
            @NonNull ClinicCertificationBaseInfoView clinicBaseInfoView,
            @NonNull RoundRectTextView submitBtn, @NonNull FrameLayout submitContainer) {
        this.root = rootView;
        this.clinicBaseInfoView = clinicBaseInfoView;
        this.submitBtn = submitBtn;
        this.submitContainer = submitContainer;
    }

    @Override
    @NonNull
    public KeyBoardResizeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSupplementBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSupplementBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_supplement_base_info, parent, false);
        // Attaching after inflation rather than through the inflater means bind always receives
        // the layout's own root, not parent; parent must be non-null on this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSupplementBaseInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups go by id beneath rootView; the typed local fixes the expected class, so a
            // view of another class under this id throws ClassCastException instead of reaching
            // the null check.
            id = R.id.clinic_base_info_view;
            ClinicCertificationBaseInfoView clinicBaseInfoView = ViewBindings.findChildViewById(rootView, id);
            if (clinicBaseInfoView == null) {
                break missingId;
            }

            id = R.id.submit_btn;
            RoundRectTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.submit_container;
            // submit_container is searched only after submit_btn was found; if both are missing,
            // only submit_btn is reported.
            FrameLayout submitContainer = ViewBindings.findChildViewById(rootView, id);
            if (submitContainer == null) {
                break missingId;
            }

            // The root must be a KeyBoardResizeLayout; a different root type throws
            // ClassCastException here after all three children were found.
            return new FragmentSupplementBaseInfoBinding((KeyBoardResizeLayout) rootView, clinicBaseInfoView, submitBtn, submitContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
