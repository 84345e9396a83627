/*
 * Gives typed access to the user error screen layout: a LinearLayout root, an error message text
 * and an appeal button. The inflate overloads load the layout and delegate to bind. bind looks up
 * the button and then the message by id, and builds the binding only when both are found.
 * Otherwise it throws a NullPointerException naming the first missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class UserErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RoundRectTextView appealBtn;

    @NonNull
    public final TextView errorMessage;

    public UserErrorBinding(@NonNull LinearLayout root, @NonNull RoundRectTextView appealBtn,
            @NonNull TextView errorMessage) {
        this.root = root;
        this.appealBtn = appealBtn;
        this.errorMessage = errorMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, leaving placement of the root to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives layout params; attaching then
        // depends on the flag and requires a non-null parent when true.
        View root = inflater.inflate(R.layout.activity_user_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserErrorBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so a break carries the failing id; if appeal_btn is
        // missing, error_message is never searched and the error names appeal_btn.
        missingId: {
            id = R.id.appeal_btn;
            RoundRectTextView appealBtn = ViewBindings.findChildViewById(rootView, id);
            if (appealBtn == null) {
                break missingId;
            }

            id = R.id.error_message;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws a ClassCastException for any other
            // type.
            return new UserErrorBinding((LinearLayout) rootView, appealBtn, errorMessage);
        }
        // Converts the failing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
