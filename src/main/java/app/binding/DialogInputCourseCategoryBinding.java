/*
 * Gives typed access to the course category input dialog layout: a ConstraintLayout root, cancel
 * and confirm texts, a title, an input field and an input limit text. inflate loads the layout,
 * optionally attaches it, and delegates to bind. bind locates the five children by id in a fixed
 * order and fails fast with a NullPointerException naming the first one absent. Once built, the
 * binding exposes the same view objects for the life of the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogInputCourseCategoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvInputLimit;

    public DialogInputCourseCategoryBinding(@NonNull ConstraintLayout root, @NonNull TextView cancel,
            @NonNull TextView confirm, @NonNull EditText etInput, @NonNull TextView title,
            @NonNull TextView tvInputLimit) {
        this.root = root;
        this.cancel = cancel;
        this.confirm = confirm;
        this.etInput = etInput;
        this.title = title;
        this.tvInputLimit = tvInputLimit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogInputCourseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the caller decides where the root view goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputCourseCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach stays false; the explicit addView
        // afterward makes attachment depend on the flag and requires parent to be non-null when
        // the flag is true.
        View root = inflater.inflate(R.layout.dialog_input_course_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputCourseCategoryBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup means a break leaves it naming the missing child; for
        // example, if et_input is absent, cancel and confirm are found first and the error reports
        // et_input.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = com.youth.banner.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_input_limit;
            TextView tvInputLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvInputLimit == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; a different root type throws a
            // ClassCastException at this point.
            return new DialogInputCourseCategoryBinding((ConstraintLayout) rootView, cancel, confirm,
                    etInput, title, tvInputLimit);
        }
        // Only reached by a break; the resource name of the failing id is resolved for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
