package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for activity_user_error: a LinearLayout root holding the appeal button and the error
 * message text. Both children are required.
 */
public final class UserErrorBinding implements b_2 {
    @o0_2
    public final LinearLayout root;

    @o0_2
    public final RoundRectTextView appealBtn;

    @o0_2
    public final TextView errorMessage;

    public UserErrorBinding(@o0_2 LinearLayout root, @o0_2 RoundRectTextView appealBtn,
            @o0_2 TextView errorMessage) {
        this.root = root;
        this.appealBtn = appealBtn;
        this.errorMessage = errorMessage;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return root;
    }

    @o0_2
    public static UserErrorBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static UserErrorBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds to parent only on request. If attachToParent is true and
        // parent is null, addView throws.
        View root = inflater.inflate(R.layout.activity_user_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static UserErrorBinding bind(@o0_2 View rootView) {
        // Lookups run in field order and stop at the first null. id then names that view in the
        // message, e.g. "Missing required view with ID: <package>:id/appeal_btn".
        int id;
        missingId: {
            id = R.id.appeal_btn;
            RoundRectTextView appealBtn = c_2.a(rootView, id);
            if (appealBtn == null) {
                break missingId;
            }

            id = R.id.error_message;
            TextView errorMessage = c_2.a(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            return new UserErrorBinding((LinearLayout) rootView, appealBtn, errorMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
