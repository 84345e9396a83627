/*
 * Holds a form layout under a LinearLayoutCompat root: a verification-code button, two EditTexts,
 * two TextViews and a RoundRectTextView submit control. Either inflate overload builds the tree
 * and passes it to bind. bind finds the six children by id and constructs the holder only once all
 * six are found. Callers read the views through the public final fields and get the root from
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.login.ui.widget.VCodeButton;

public final class ActivityPhoneBindBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final VCodeButton btnGetVerifyCode;
    @NonNull
    public final EditText etNewPhoneNumber;
    @NonNull
    public final EditText etPhoneValidateCode;
    @NonNull
    public final TextView notReceiveCode;
    @NonNull
    public final RoundRectTextView tvSubmit;
    @NonNull
    public final TextView vCodeTitle;

    public ActivityPhoneBindBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull VCodeButton btnGetVerifyCode, @NonNull EditText etNewPhoneNumber,
            @NonNull EditText etPhoneValidateCode, @NonNull TextView notReceiveCode,
            @NonNull RoundRectTextView tvSubmit, @NonNull TextView vCodeTitle) {
        this.rootView = rootView;
        this.btnGetVerifyCode = btnGetVerifyCode;
        this.etNewPhoneNumber = etNewPhoneNumber;
        this.etPhoneValidateCode = etPhoneValidateCode;
        this.notReceiveCode = notReceiveCode;
        this.tvSubmit = tvSubmit;
        this.vCodeTitle = vCodeTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent: the root gets no layout params from a parent and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while parent still provides layout
        // params. The explicit addView below does the attaching, so a null parent with
        // attachToParent true throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_phone_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneBindBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup. A null result breaks out of the block with id
        // naming that view. For example, if et_phone_validate_code is absent, the two earlier
        // lookups succeed and the third breaks, so the message names that EditText.
        missingId: {
            id = R.id.btn_get_verify_code;
            VCodeButton btnGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (btnGetVerifyCode == null) {
                break missingId;
            }

            id = R.id.et_new_phone_number;
            EditText etNewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etNewPhoneNumber == null) {
                break missingId;
            }

            id = R.id.et_phone_validate_code;
            EditText etPhoneValidateCode = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneValidateCode == null) {
                break missingId;
            }

            id = R.id.not_receive_code;
            TextView notReceiveCode = ViewBindings.findChildViewById(rootView, id);
            if (notReceiveCode == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            RoundRectTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.v_code_title;
            TextView vCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (vCodeTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayoutCompat; any other root type
            // throws a ClassCastException here instead of the missing-view message.
            return new ActivityPhoneBindBinding((LinearLayoutCompat) rootView, btnGetVerifyCode,
                    etNewPhoneNumber, etPhoneValidateCode, notReceiveCode, tvSubmit, vCodeTitle);
        }
        // getResourceName turns the int id into its readable package:type/entry form for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
