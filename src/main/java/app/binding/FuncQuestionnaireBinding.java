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

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for item_func_questionnaire. Four children are required: etInput, indicator, labelView
 * and tvTitle.
 */
public final class FuncQuestionnaireBinding implements b_2 {
    @o0_2
    public final ConstraintLayout root;

    @o0_2
    public final TextInputEditText etInput;

    @o0_2
    public final ShapeView indicator;

    @o0_2
    public final LabelsView labelView;

    @o0_2
    public final AppCompatTextView tvTitle;

    public FuncQuestionnaireBinding(@o0_2 ConstraintLayout root,
            @o0_2 TextInputEditText etInput, @o0_2 ShapeView indicator,
            @o0_2 LabelsView labelView, @o0_2 AppCompatTextView tvTitle) {
        this.root = root;
        this.etInput = etInput;
        this.indicator = indicator;
        this.labelView = labelView;
        this.tvTitle = tvTitle;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return root;
    }

    @o0_2
    public static FuncQuestionnaireBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static FuncQuestionnaireBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches only when asked. A true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_func_questionnaire, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static FuncQuestionnaireBinding bind(@o0_2 View rootView) {
        // Lookups stop at the first null, and id then names that view in the exception.
        int id;
        missingId: {
            // et_input is also bound in dialog_input_course_category, where it is typed as a plain
            // EditText. Here the same ID is typed TextInputEditText.
            id = R.id.et_input;
            TextInputEditText etInput = c_2.a(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.indicator;
            ShapeView indicator = c_2.a(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.label_view;
            LabelsView labelView = c_2.a(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = c_2.a(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FuncQuestionnaireBinding((ConstraintLayout) rootView, etInput, indicator,
                    labelView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
