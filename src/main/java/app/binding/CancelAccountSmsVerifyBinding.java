/*
 * Maps the fragment_cancel_account_sms_verify_view layout, an SMS-code step with a code field, a
 * countdown sender and previous and next buttons, to typed references. The two inflate methods
 * produce the tree and always finish in bind. bind resolves the eight children in order and throws
 * a NullPointerException with the resource name of the first missing one. Holders keep the
 * returned instance and use its final fields for the life of the view.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.evrodor.common.widget.CountdownView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class CancelAccountSmsVerifyBinding implements ViewBinding {
    /**
     * Root of the tree and the value of getRoot; bind casts the given view to LinearLayout, so a
     * different root class makes bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final EditText editSmsCode;
    @NonNull
    public final TextView line;
    @NonNull
    public final RoundRectTextView nextBtn;
    @NonNull
    public final TextView phone;
    @NonNull
    public final RoundRectTextView previousBtn;
    @NonNull
    public final ShapeLinearLayout smsUnreceivedHint;
    /**
     * Declared as the imported CountdownView type; the layout entry for tv_send_code must be that
     * class or a subclass, or the generic lookup fails with ClassCastException when assigned.
     */
    @NonNull
    public final CountdownView tvSendCode;

    /**
     * Plain assignment in declaration order. Arguments are not checked here, which is why callers
     * go through bind.
     */
    public CancelAccountSmsVerifyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout, @NonNull EditText editSmsCode, @NonNull TextView line, @NonNull RoundRectTextView nextBtn, @NonNull TextView phone, @NonNull RoundRectTextView previousBtn, @NonNull ShapeLinearLayout smsUnreceivedHint, @NonNull CountdownView tvSendCode) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.editSmsCode = editSmsCode;
        this.line = line;
        this.nextBtn = nextBtn;
        this.phone = phone;
        this.previousBtn = previousBtn;
        this.smsUnreceivedHint = smsUnreceivedHint;
        this.tvSendCode = tvSendCode;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CancelAccountSmsVerifyBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error after the block reports the ID that came back
        // null.
        int id;
        // Any null result breaks out to the throw; success at every step reaches the return
        // inside. For example, a layout lacking phone and tv_send_code reports phone, because it
        // is looked up first.
        missingId: {
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.edit_sms_code;
            EditText editSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (editSmsCode == null) {
                break missingId;
            }

            id = R.id.line;
            TextView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.next_btn;
            RoundRectTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.previous_btn;
            RoundRectTextView previousBtn = ViewBindings.findChildViewById(rootView, id);
            if (previousBtn == null) {
                break missingId;
            }

            id = R.id.sms_unreceived_hint;
            ShapeLinearLayout smsUnreceivedHint = ViewBindings.findChildViewById(rootView, id);
            if (smsUnreceivedHint == null) {
                break missingId;
            }

            id = R.id.tv_send_code;
            CountdownView tvSendCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendCode == null) {
                break missingId;
            }

            return new CancelAccountSmsVerifyBinding((LinearLayout) rootView, bottomLayout, editSmsCode, line, nextBtn, phone, previousBtn, smsUnreceivedHint, tvSendCode);
        }
        // Converts the failing ID to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CancelAccountSmsVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone: no parent, so layout_ attributes on the root are not resolved
        // against a container.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CancelAccountSmsVerifyBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot is never passed to the inflater; it only decides whether addView runs
        // below, so bind sees the root view itself in both cases.
        View root = inflater.inflate(R.layout.fragment_cancel_account_sms_verify_view, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

}
