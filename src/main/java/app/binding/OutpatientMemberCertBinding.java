/*
 * Binds the outpatient_member_cert_item_layout layout into a caller-supplied parent, which then
 * serves as this binding's root. It exposes the admission widget and the self-cert item view found
 * there. There is no inflate overload without a parent: the inflated content always goes into the
 * given ViewGroup, and bind searches that group for the two children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.certificate.outpatient.ui.widget.AdmissionItemWidget;
import com.evrodor.doctor.module.certificate.person.widget.SelfCertItemView;

public final class OutpatientMemberCertBinding implements ViewBinding {

    /**
     * Typed as a plain View because it holds whatever view bind received. Through inflate that is
     * the parent, not a view created from the layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AdmissionItemWidget aiwApplyJoin;

    @NonNull
    public final SelfCertItemView selfCertItemView;

    public OutpatientMemberCertBinding(
            @NonNull View rootView,
            @NonNull AdmissionItemWidget aiwApplyJoin,
            @NonNull SelfCertItemView selfCertItemView
    ) {
        this.rootView = rootView;
        this.aiwApplyJoin = aiwApplyJoin;
        this.selfCertItemView = selfCertItemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OutpatientMemberCertBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is required here, and a null one produces an exception labelled parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the inflated content to parent. bind therefore takes
        // the parent as its root and finds the children inside it.
        inflater.inflate(R.layout.outpatient_member_cert_item_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static OutpatientMemberCertBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run admission widget first, then self-cert view. id names whichever was
            // missing first.
            id = R.id.aiw_apply_join;
            AdmissionItemWidget aiwApplyJoin = ViewBindings.findChildViewById(rootView, id);
            if (aiwApplyJoin == null) {
                break missingId;
            }

            id = R.id.self_cert_item_view;
            SelfCertItemView selfCertItemView = ViewBindings.findChildViewById(rootView, id);
            if (selfCertItemView == null) {
                break missingId;
            }

            // No cast is applied to the root, so any View type is accepted as long as both
            // children are found below it.
            return new OutpatientMemberCertBinding(rootView, aiwApplyJoin, selfCertItemView);
        }
        // The numeric ID is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
