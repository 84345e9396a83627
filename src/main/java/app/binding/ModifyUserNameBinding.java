/*
 * Gives typed access to the user name edit screen layout: a LinearLayout root, an EditText for the
 * name and a confirm button. The inflate overloads load the layout and call bind. bind looks up
 * the button first, then the text field, and builds the binding only when both exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ModifyUserNameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RoundRectTextView confirmBtn;

    @NonNull
    public final EditText editNameView;

    public ModifyUserNameBinding(@NonNull LinearLayout root, @NonNull RoundRectTextView confirmBtn,
            @NonNull EditText editNameView) {
        this.root = root;
        this.confirmBtn = confirmBtn;
        this.editNameView = editNameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModifyUserNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached and has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModifyUserNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach stays false; addView then attaches only
        // when asked, and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.activity_modify_user_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModifyUserNameBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so a break reports the child that was missing; if both are
        // absent, confirm_btn is named because it is searched first.
        missingId: {
            id = R.id.confirm_btn;
            RoundRectTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.edit_name_view;
            EditText editNameView = ViewBindings.findChildViewById(rootView, id);
            if (editNameView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other type throws a
            // ClassCastException here.
            return new ModifyUserNameBinding((LinearLayout) rootView, confirmBtn, editNameView);
        }
        // Resolves the failing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
