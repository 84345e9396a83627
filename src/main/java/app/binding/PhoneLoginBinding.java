/*
 * Binds the phone login screen under a LinearLayout root. It holds a phone number field with
 * delete support, an SMS code field, several hint texts and a separator, a login button and a
 * countdown send-code button. inflate loads the layout and hands its root to bind, which finds the
 * eight children by id in a fixed order. The binding is built only when all eight are present.
 * Field names differ from the layout ids, so the constructor maps each id's view to its field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EditTextWithDel;
import com.evrodor.common.widget.CountdownView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class PhoneLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found by the id edit_phone_number; smsCodeInput below comes from edit_sms_code.
     */
    @NonNull
    public final EditTextWithDel phoneNumberInput;

    @NonNull
    public final EditText smsCodeInput;

    @NonNull
    public final TextView lawHint;

    @NonNull
    public final TextView line;

    @NonNull
    public final TextView smsSendHint;

    @NonNull
    public final TextView smsUnreceivedHint;

    /**
     * loginPhoneButton is the tv_login_phone view, and sendCodeButton below is the tv_send_code
     * view.
     */
    @NonNull
    public final RoundRectTextView loginPhoneButton;

    @NonNull
    public final CountdownView sendCodeButton;

    /**
     * Parameters come in the same order bind finds them, and the assignments rename them to the
     * public fields. Because several parameters share the TextView type, swapping two arguments
     * would silently cross the hint fields.
     */
    public PhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull EditTextWithDel editPhoneNumber,
            @NonNull EditText editSmsCode, @NonNull TextView lawHint, @NonNull TextView line,
            @NonNull TextView smsSendHint, @NonNull TextView smsUnreceivedHint,
            @NonNull RoundRectTextView tvLoginPhone, @NonNull CountdownView tvSendCode) {
        this.rootView = rootView;
        this.phoneNumberInput = editPhoneNumber;
        this.smsCodeInput = editSmsCode;
        this.lawHint = lawHint;
        this.line = line;
        this.smsSendHint = smsSendHint;
        this.smsUnreceivedHint = smsUnreceivedHint;
        this.loginPhoneButton = tvLoginPhone;
        this.sendCodeButton = tvSendCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params during inflation; attaching is done by the
        // explicit addView, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each failed lookup breaks out with id still set to that view. The exception below
        // therefore names the first missing id in the order edit_phone_number through
        // tv_send_code.
        missingId:
        {
            id = R.id.edit_phone_number;
            EditTextWithDel editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (editPhoneNumber == null) {
                break missingId;
            }

            id = R.id.edit_sms_code;
            EditText editSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (editSmsCode == null) {
                break missingId;
            }

            id = R.id.law_hint;
            TextView lawHint = ViewBindings.findChildViewById(rootView, id);
            if (lawHint == null) {
                break missingId;
            }

            id = R.id.line;
            TextView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.sms_send_hint;
            TextView smsSendHint = ViewBindings.findChildViewById(rootView, id);
            if (smsSendHint == null) {
                break missingId;
            }

            id = R.id.sms_unreceived_hint;
            TextView smsUnreceivedHint = ViewBindings.findChildViewById(rootView, id);
            if (smsUnreceivedHint == null) {
                break missingId;
            }

            id = R.id.tv_login_phone;
            RoundRectTextView tvLoginPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginPhone == null) {
                break missingId;
            }

            id = R.id.tv_send_code;
            CountdownView tvSendCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendCode == null) {
                break missingId;
            }

            return new PhoneLoginBinding((LinearLayout) rootView, editPhoneNumber, editSmsCode, lawHint,
                    line, smsSendHint, smsUnreceivedHint, tvLoginPhone, tvSendCode);
        }
        // Example: a layout without sms_unreceived_hint passes the first five lookups and stops
        // there, producing a message ending in id/sms_unreceived_hint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
