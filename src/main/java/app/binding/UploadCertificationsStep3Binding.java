/*
 * Holds typed references to the fragment_upload_clinic_certifications_step3 layout, with a
 * RelativeLayout root. Three children, agreement_info, agreement_upload and tip_review, are
 * exposed as nested bindings (AgreementInfoBinding, AgreementUploadBinding, TipGroupBinding)
 * instead of plain views. inflate builds the tree and calls bind, which looks up each child by id
 * in field order. For a nested child, bind finds its root view and passes it to that binding's own
 * bind before moving on. The first id not found ends binding with a NullPointerException naming
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class UploadCertificationsStep3Binding implements ViewBinding {
    @androidx.annotation.NonNull
    public final RelativeLayout rootView;

    /**
     * A nested holder rather than a view; the included layout's root is reached through its own
     * binding.
     */
    @androidx.annotation.NonNull
    public final AgreementInfoBinding agreementInfo;

    @androidx.annotation.NonNull
    public final AgreementUploadBinding agreementUpload;

    @androidx.annotation.NonNull
    public final LinearLayout bottomSumbit;

    @androidx.annotation.NonNull
    public final TextView customerService;

    @androidx.annotation.NonNull
    public final EmptyView emptyView;

    /**
     * Another nested holder, produced by TipGroupBinding.bind from the view with the tip_review
     * id.
     */
    @androidx.annotation.NonNull
    public final TipGroupBinding tipReview;

    @androidx.annotation.NonNull
    public final TextView tvResendEmail;

    @androidx.annotation.NonNull
    public final RoundRectTextView tvSubmit;

    public UploadCertificationsStep3Binding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull AgreementInfoBinding agreementInfo, @androidx.annotation.NonNull AgreementUploadBinding agreementUpload,
            @androidx.annotation.NonNull LinearLayout bottomSumbit, @androidx.annotation.NonNull TextView customerService,
            @androidx.annotation.NonNull EmptyView emptyView, @androidx.annotation.NonNull TipGroupBinding tipReview,
            @androidx.annotation.NonNull TextView tvResendEmail, @androidx.annotation.NonNull RoundRectTextView tvSubmit) {
        this.rootView = rootView;
        this.agreementInfo = agreementInfo;
        this.agreementUpload = agreementUpload;
        this.bottomSumbit = bottomSumbit;
        this.customerService = customerService;
        this.emptyView = emptyView;
        this.tipReview = tipReview;
        this.tvResendEmail = tvResendEmail;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static UploadCertificationsStep3Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static UploadCertificationsStep3Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached. It is added to parent by hand only when asked,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_upload_clinic_certifications_step3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static UploadCertificationsStep3Binding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view id being looked up, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.agreement_info;
            // The included layout is looked up as a plain View, because only its presence is
            // checked here. Its contents are typed by the nested bind on the next step.
            View agreementInfo = ViewBindings.findChildViewById(rootView, id);
            if (agreementInfo == null) {
                break missingId;
            }
            // The nested binding is created at once, before the remaining lookups. Whatever that
            // bind does with its own children happens ahead of the checks for the views listed
            // below it.
            AgreementInfoBinding binding_agreementInfo = AgreementInfoBinding.bind(agreementInfo);

            id = R.id.agreement_upload;
            View agreementUpload = ViewBindings.findChildViewById(rootView, id);
            if (agreementUpload == null) {
                break missingId;
            }
            AgreementUploadBinding binding_agreementUpload = AgreementUploadBinding.bind(agreementUpload);

            id = R.id.bottom_sumbit;
            LinearLayout bottomSumbit = ViewBindings.findChildViewById(rootView, id);
            if (bottomSumbit == null) {
                break missingId;
            }

            id = R.id.customer_service;
            TextView customerService = ViewBindings.findChildViewById(rootView, id);
            if (customerService == null) {
                break missingId;
            }

            id = R.id.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.tip_review;
            // Like the agreement children, tip_review is found as a plain View and then wrapped by
            // its own binding class.
            View tipReview = ViewBindings.findChildViewById(rootView, id);
            if (tipReview == null) {
                break missingId;
            }
            TipGroupBinding binding_tipReview = TipGroupBinding.bind(tipReview);

            id = R.id.tv_resend_email;
            TextView tvResendEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvResendEmail == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            RoundRectTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The constructor gets the three nested holders, not the raw views found for them. The
            // root cast requires a RelativeLayout at the top of the tree.
            return new UploadCertificationsStep3Binding((RelativeLayout) rootView,
                    binding_agreementInfo, binding_agreementUpload, bottomSumbit, customerService,
                    emptyView, binding_tipReview, tvResendEmail, tvSubmit);
        }
        // Only reached after a break. For example, a layout lacking customer_service reports
        // R.id.customer_service's resource name, after both agreement holders were already built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
