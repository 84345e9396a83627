/*
 * Holds a block whose ShapeLinearLayout root also serves as the agreementInfo field, alongside
 * four SettingBar rows found by id. bind does not look up agreementInfo; it searches only for the
 * four rows. A missing row is therefore the only cause of its NullPointerException. For holders
 * built by bind, getRoot and agreementInfo return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.evrodor.common.widget.SettingBar;
import com.evrodor.doctor.R;

public final class OutpatientJoinAgreementBaseInfoBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;
    @NonNull
    public final ShapeLinearLayout agreementInfo;
    @NonNull
    public final SettingBar kvCompanyAddress;
    @NonNull
    public final SettingBar kvContactPerson;
    @NonNull
    public final SettingBar kvEmail;
    @NonNull
    public final SettingBar kvLegalPerson;

    public OutpatientJoinAgreementBaseInfoBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeLinearLayout agreementInfo, @NonNull SettingBar kvCompanyAddress,
            @NonNull SettingBar kvContactPerson, @NonNull SettingBar kvEmail,
            @NonNull SettingBar kvLegalPerson) {
        this.rootView = rootView;
        this.agreementInfo = agreementInfo;
        this.kvCompanyAddress = kvCompanyAddress;
        this.kvContactPerson = kvContactPerson;
        this.kvEmail = kvEmail;
        this.kvLegalPerson = kvLegalPerson;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OutpatientJoinAgreementBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OutpatientJoinAgreementBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params. Attaching is done
        // explicitly below, and a null parent with attachToParent true throws a
        // NullPointerException in addView.
        View root = inflater.inflate(R.layout.view_outpatient_join_agreement_base_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OutpatientJoinAgreementBaseInfoBinding bind(@NonNull View rootView) {
        int id;
        // Any null row lookup breaks out with id set to that row's id, skipping the return. Rows
        // are checked in the order company address, contact person, email, legal person, so the
        // earliest missing one is reported.
        missingId: {
            // The root layout itself is the agreement info container
            ShapeLinearLayout agreementInfo = (ShapeLinearLayout) rootView;

            // The cast just above runs before any lookup, so a root that is not a
            // ShapeLinearLayout throws a ClassCastException before id is ever used.
            id = R.id.kv_company_address;
            SettingBar kvCompanyAddress = ViewBindings.findChildViewById(rootView, id);
            if (kvCompanyAddress == null) {
                break missingId;
            }

            id = R.id.kv_contact_person;
            SettingBar kvContactPerson = ViewBindings.findChildViewById(rootView, id);
            if (kvContactPerson == null) {
                break missingId;
            }

            id = R.id.kv_email;
            SettingBar kvEmail = ViewBindings.findChildViewById(rootView, id);
            if (kvEmail == null) {
                break missingId;
            }

            id = R.id.kv_legal_person;
            SettingBar kvLegalPerson = ViewBindings.findChildViewById(rootView, id);
            if (kvLegalPerson == null) {
                break missingId;
            }

            // The same root object is passed twice, once as rootView and once as agreementInfo.
            return new OutpatientJoinAgreementBaseInfoBinding((ShapeLinearLayout) rootView,
                    agreementInfo, kvCompanyAddress, kvContactPerson, kvEmail, kvLegalPerson);
        }
        // Only reachable through a break, so id always holds an assigned row id here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
