/*
 * Gives typed access to the questionnaire item layout: a ConstraintLayout root, a Material text
 * input, a shape indicator, a labels view and a title text. The inflate overloads load the layout
 * and pass the root to bind. bind finds the four children by id in a fixed order and builds the
 * binding only if all are present. Otherwise it throws a NullPointerException naming the first
 * missing id. Each field then refers to the same view for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.hjq.shape.view.ShapeView;
import com.evrodor.doctor.R;
import com.evrodor.widget.label.LabelsView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FuncQuestionnaireBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextInputEditText etInput;

    @NonNull
    public final ShapeView indicator;

    @NonNull
    public final LabelsView labelView;

    @NonNull
    public final AppCompatTextView tvTitle;

    public FuncQuestionnaireBinding(@NonNull ConstraintLayout root,
            @NonNull TextInputEditText etInput, @NonNull ShapeView indicator,
            @NonNull LabelsView labelView, @NonNull AppCompatTextView tvTitle) {
        this.root = root;
        this.etInput = etInput;
        this.indicator = indicator;
        this.labelView = labelView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FuncQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root has no container layout params
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FuncQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by the explicit addView,
        // which fails on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_func_questionnaire, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FuncQuestionnaireBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id, so a break carries the id that failed; if label_view
        // is missing, et_input and indicator are found and the error names label_view without
        // searching tv_title.
        missingId: {
            id = R.id.et_input;
            TextInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.indicator;
            ShapeView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.label_view;
            LabelsView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown here rather than the missing-view error.
            return new FuncQuestionnaireBinding((ConstraintLayout) rootView, etInput, indicator,
                    labelView, tvTitle);
        }
        // Reached only after a break; the id is turned into its full resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
