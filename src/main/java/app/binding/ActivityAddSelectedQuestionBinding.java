/*
 * Holds typed references to the views of the activity_add_selected_question layout, so callers do
 * not repeat id lookups. Either inflate overload creates the view tree and passes it to bind. bind
 * looks up each required child by id in a fixed order and builds the holder only when all ten are
 * found. A missing child stops the search there and raises a NullPointerException naming the
 * absent id, so a layout edit that drops or renames one of these ids fails at bind time rather
 * than at first use. All fields are final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.question.ui.weight.InputTextView;
import com.evrodor.doctor.module.question.ui.weight.OptionGroupView;

/**
 * Instances are immutable; root is the layout's top-level LinearLayoutCompat and every other field
 * is a view found beneath it.
 */
public final class ActivityAddSelectedQuestionBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final FrameLayout addBtn;

    @NonNull
    public final LinearLayout answerLayout;

    @NonNull
    public final TextView answerTv;

    @NonNull
    public final RelativeLayout layout1;

    @NonNull
    public final OptionGroupView option;

    @NonNull
    public final InputTextView questionTitle;

    @NonNull
    public final TextView questionTitleTv;

    @NonNull
    public final TextView tipsTv;

    @NonNull
    public final ShapeTextView tvReturn;

    @NonNull
    public final ShapeTextView tvSave;

    /**
     * The constructor checks nothing; bind is the path that ensures each argument was actually
     * found under the root.
     */
    public ActivityAddSelectedQuestionBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull FrameLayout addBtn, @NonNull LinearLayout answerLayout,
            @NonNull TextView answerTv, @NonNull RelativeLayout layout1,
            @NonNull OptionGroupView option, @NonNull InputTextView questionTitle,
            @NonNull TextView questionTitleTv, @NonNull TextView tipsTv,
            @NonNull ShapeTextView tvReturn, @NonNull ShapeTextView tvSave) {
        this.root = rootView;
        this.addBtn = addBtn;
        this.answerLayout = answerLayout;
        this.answerTv = answerTv;
        this.layout1 = layout1;
        this.option = option;
        this.questionTitle = questionTitle;
        this.questionTitleTv = questionTitleTv;
        this.tipsTv = tipsTv;
        this.tvReturn = tvReturn;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAddSelectedQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root is neither attached nor given layout params from a
        // container; the caller adds getRoot() wherever it needs it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddSelectedQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent while returning the inflated root itself, not parent; when attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_add_selected_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddSelectedQuestionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if add_btn and answer_layout are found but answer_tv is not, id still holds
        // R.id.answer_tv at the break, the remaining seven lookups are skipped and the exception
        // names answer_tv.
        missingId: {
            id = R.id.add_btn;
            FrameLayout addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }

            id = R.id.answer_layout;
            LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
            if (answerLayout == null) {
                break missingId;
            }

            id = R.id.answer_tv;
            TextView answerTv = ViewBindings.findChildViewById(rootView, id);
            if (answerTv == null) {
                break missingId;
            }

            id = R.id.layout1;
            RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.option;
            OptionGroupView option = ViewBindings.findChildViewById(rootView, id);
            if (option == null) {
                break missingId;
            }

            id = R.id.question_title;
            InputTextView questionTitle = ViewBindings.findChildViewById(rootView, id);
            if (questionTitle == null) {
                break missingId;
            }

            id = R.id.question_title_tv;
            TextView questionTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (questionTitleTv == null) {
                break missingId;
            }

            id = R.id.tips_tv;
            TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
            if (tipsTv == null) {
                break missingId;
            }

            id = R.id.tv_return;
            ShapeTextView tvReturn = ViewBindings.findChildViewById(rootView, id);
            if (tvReturn == null) {
                break missingId;
            }

            id = R.id.tv_save;
            ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayoutCompat; any other
            // root type throws ClassCastException here, after all ten children were already found.
            return new ActivityAddSelectedQuestionBinding((LinearLayoutCompat) rootView, addBtn,
                    answerLayout, answerTv, layout1, option, questionTitle, questionTitleTv, tipsTv,
                    tvReturn, tvSave);
        }
        // Reached only through a break, so id is the first id whose lookup returned null;
        // getResourceName gives the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
