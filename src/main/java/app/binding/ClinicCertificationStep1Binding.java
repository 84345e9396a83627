/*
 * Binds the first step of the clinic certificate upload form. The root is a KeyBoardResizeLayout
 * holding a base-info input view, an empty-state view, and a next button inside its own container.
 * inflate builds the step layout and hands it to bind, which finds the four children in a fixed
 * order. bind returns a binding only when all four are present and otherwise throws with the first
 * missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.KeyBoardResizeLayout;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.certificate.outpatient.ui.widget.ClinicCertificationBaseInfoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 上传证件/证书 step1
 */
public final class ClinicCertificationStep1Binding implements ViewBinding {
    /**
     * The layout root, returned by getRoot. bind casts the root to this type, so the step layout
     * must have a KeyBoardResizeLayout at its top.
     */
    @NonNull
    public final KeyBoardResizeLayout root;
    @NonNull
    public final ClinicCertificationBaseInfoView clinicBaseInfoView;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final RoundRectTextView nextBtn;
    /**
     * Kept separately from nextBtn so callers can reach the wrapper around the button as well as
     * the button itself.
     */
    @NonNull
    public final FrameLayout nextBtnContainer;

    /**
     * Assigns the views without validation; only bind checks that each was found.
     */
    public ClinicCertificationStep1Binding(
        @NonNull KeyBoardResizeLayout rootView,
        @NonNull ClinicCertificationBaseInfoView clinicBaseInfoView,
        @NonNull EmptyView emptyView,
        @NonNull RoundRectTextView nextBtn,
        @NonNull FrameLayout nextBtnContainer
    ) {
        this.root = rootView;
        this.clinicBaseInfoView = clinicBaseInfoView;
        this.emptyView = emptyView;
        this.nextBtn = nextBtn;
        this.nextBtnContainer = nextBtnContainer;
    }

    @Override
    @NonNull
    public KeyBoardResizeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ClinicCertificationStep1Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClinicCertificationStep1Binding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates unattached, so the parent only supplies LayoutParams, and bind receives the
        // step's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_upload_clinic_certifications_step1, parent, false);
        // A true attachToParent with a null parent throws here, because addView is called with no
        // null check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClinicCertificationStep1Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run in the order clinic_base_info_view, empty_view, next_btn,
        // next_btn_container. If the first two are found and next_btn is not, id is left as
        // R.id.next_btn when the block breaks.
        missingId: {
            id = R.id.clinic_base_info_view;
            ClinicCertificationBaseInfoView clinicBaseInfoView = ViewBindings.findChildViewById(rootView, id);
            if (clinicBaseInfoView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.next_btn;
            RoundRectTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.next_btn_container;
            FrameLayout nextBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (nextBtnContainer == null) {
                break missingId;
            }

            // Reached only after all four lookups succeeded, so none of the @NonNull fields is
            // null.
            return new ClinicCertificationStep1Binding((KeyBoardResizeLayout) rootView, clinicBaseInfoView,
                emptyView, nextBtn, nextBtnContainer);
        }
        // Converts the id left by the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
