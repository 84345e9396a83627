package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for dialog_input_course_category: cancel and confirm actions, an input field, a title
 * and an input-limit label, all required.
 */
public final class DialogInputCourseCategoryBinding implements b_2 {
    @o0_2
    public final ConstraintLayout root;

    @o0_2
    public final TextView cancel;

    @o0_2
    public final TextView confirm;

    @o0_2
    public final EditText etInput;

    @o0_2
    public final TextView title;

    @o0_2
    public final TextView tvInputLimit;

    public DialogInputCourseCategoryBinding(@o0_2 ConstraintLayout root, @o0_2 TextView cancel,
            @o0_2 TextView confirm, @o0_2 EditText etInput, @o0_2 TextView title,
            @o0_2 TextView tvInputLimit) {
        this.root = root;
        this.cancel = cancel;
        this.confirm = confirm;
        this.etInput = etInput;
        this.title = title;
        this.tvInputLimit = tvInputLimit;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return root;
    }

    @o0_2
    public static DialogInputCourseCategoryBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static DialogInputCourseCategoryBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches only when asked. A true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_input_course_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static DialogInputCourseCategoryBinding bind(@o0_2 View rootView) {
        // id tracks the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.cancel;
            TextView cancel = c_2.a(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = c_2.a(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = c_2.a(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            // The title ID is read from com.youth.banner.R and not from the app's R. The lookup
            // succeeds only if the layout's title view carries that ID value.
            id = com.youth.banner.R.id.title;
            TextView title = c_2.a(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_input_limit;
            TextView tvInputLimit = c_2.a(rootView, id);
            if (tvInputLimit == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogInputCourseCategoryBinding((ConstraintLayout) rootView, cancel, confirm,
                    etInput, title, tvInputLimit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
