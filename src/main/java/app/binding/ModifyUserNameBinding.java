package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Holds the root and the two required children of activity_modify_user_name. All fields are final
 * and set only in the constructor.
 */
public final class ModifyUserNameBinding implements b_2 {
    @o0_2
    public final LinearLayout root;

    @o0_2
    public final RoundRectTextView confirmBtn;

    @o0_2
    public final EditText editNameView;

    public ModifyUserNameBinding(@o0_2 LinearLayout root, @o0_2 RoundRectTextView confirmBtn,
            @o0_2 EditText editNameView) {
        this.root = root;
        this.confirmBtn = confirmBtn;
        this.editNameView = editNameView;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return root;
    }

    @o0_2
    public static ModifyUserNameBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ModifyUserNameBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout params and
        // attaching is done below. If attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.activity_modify_user_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ModifyUserNameBinding bind(@o0_2 View rootView) {
        // id always holds the last ID tried, so the exception names the first view that came back
        // null.
        int id;
        missingId: {
            id = R.id.confirm_btn;
            RoundRectTextView confirmBtn = c_2.a(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.edit_name_view;
            EditText editNameView = c_2.a(rootView, id);
            if (editNameView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout, even when both
            // children were found.
            return new ModifyUserNameBinding((LinearLayout) rootView, confirmBtn, editNameView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
