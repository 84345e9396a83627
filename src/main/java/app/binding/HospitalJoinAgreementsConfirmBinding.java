/*
 * Binds the hospital join agreements confirmation screen: an agreement checkbox, an empty-state
 * view, agreement text, content and title views, and a confirm button under a FrameLayout root.
 * The inflate overloads load the layout and give its root to bind. bind resolves the six children
 * in declaration order and constructs the binding only when every one exists. If any is absent it
 * throws a NullPointerException naming the first missing id, so a layout that drops or renames one
 * of these ids fails at inflation rather than at first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.CheckBox;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.ContentTextView;

public final class HospitalJoinAgreementsConfirmBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final ContentTextView tvAgreementContent;

    @NonNull
    public final TextView tvAgreementTitle;

    @NonNull
    public final RoundRectTextView tvConfirm;

    /**
     * Takes the views as already found and neither checks nor looks anything up, so a caller other
     * than bind must supply the non-null views itself.
     */
    public HospitalJoinAgreementsConfirmBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbAgree,
                                                @NonNull EmptyView emptyView, @NonNull TextView tvAgreement,
                                                @NonNull ContentTextView tvAgreementContent,
                                                @NonNull TextView tvAgreementTitle,
                                                @NonNull RoundRectTextView tvConfirm) {
        this.rootView = rootView;
        this.cbAgree = cbAgree;
        this.emptyView = emptyView;
        this.tvAgreement = tvAgreement;
        this.tvAgreementContent = tvAgreementContent;
        this.tvAgreementTitle = tvAgreementTitle;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HospitalJoinAgreementsConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HospitalJoinAgreementsConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater produce matching layout params without attaching; the
        // addView below attaches the view, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_hospital_join_agreements_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HospitalJoinAgreementsConfirmBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup sets id before searching; a null result breaks out with id naming that view,
        // and the return at the end runs only when all six were found.
        missingId:
        {
            id = R.id.cb_agree;
            CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_agreement_content;
            ContentTextView tvAgreementContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreementContent == null) {
                break missingId;
            }

            id = R.id.tv_agreement_title;
            TextView tvAgreementTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreementTitle == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            RoundRectTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The root cast happens after the lookups, so a wrongly typed root surfaces as
            // ClassCastException only once all children exist.
            return new HospitalJoinAgreementsConfirmBinding((FrameLayout) rootView, cbAgree, emptyView,
                    tvAgreement, tvAgreementContent, tvAgreementTitle, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
