/*
 * Binds a question-editing screen built on a ConstraintLayout root. Its views are a list view, an
 * empty-state frame, an add-question layout, several bottom layouts, ShapeTextView items named
 * tip, save, abandon and resubmit, and a bottom tip text. bind looks up eleven children by id in a
 * fixed order and builds the binding only when all are present. contentLayout is not looked up; it
 * is taken as the root itself. Both inflate overloads inflate activity_question_from_bank_edit and
 * then call bind, so both entry points share the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

public final class QuestionFromBankEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat addQuestionLayout;

    @NonNull
    public final LinearLayoutCompat bottomLayout;

    /**
     * Refers to the same object as rootView, because bind assigns the root to it instead of
     * searching for a child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout flQuestionEmptyView;

    @NonNull
    public final LinearLayoutCompat llAuditNotPassBottomLayout;

    @NonNull
    public final LinearLayoutCompat llBottomLayout;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LazyListView recyclerView;

    @NonNull
    public final ShapeTextView tip;

    @NonNull
    public final ShapeTextView tvAbandon;

    @NonNull
    public final ShapeTextView tvResubmit;

    @NonNull
    public final ShapeTextView tvSave;

    @NonNull
    public final TextView tvTipBottomNeedAudit;

    public QuestionFromBankEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat addQuestionLayout, @NonNull LinearLayoutCompat bottomLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout flQuestionEmptyView,
            @NonNull LinearLayoutCompat llAuditNotPassBottomLayout,
            @NonNull LinearLayoutCompat llBottomLayout, @NonNull LazyListView recyclerView,
            @NonNull ShapeTextView tip, @NonNull ShapeTextView tvAbandon,
            @NonNull ShapeTextView tvResubmit, @NonNull ShapeTextView tvSave,
            @NonNull TextView tvTipBottomNeedAudit) {
        this.rootView = rootView;
        this.addQuestionLayout = addQuestionLayout;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.flQuestionEmptyView = flQuestionEmptyView;
        this.llAuditNotPassBottomLayout = llAuditNotPassBottomLayout;
        this.llBottomLayout = llBottomLayout;
        this.recyclerView = recyclerView;
        this.tip = tip;
        this.tvAbandon = tvAbandon;
        this.tvResubmit = tvResubmit;
        this.tvSave = tvSave;
        this.tvTipBottomNeedAudit = tvTipBottomNeedAudit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionFromBankEditBinding bind(@NonNull View rootView) {
        int id;
        // Label target for every failed lookup below; id is rewritten before each search, so the
        // thrown message names the first missing view in this sequence.
        missingId: {
            id = R.id.add_question_layout;
            LinearLayoutCompat addQuestionLayout = ViewBindings.findChildViewById(rootView, id);
            if (addQuestionLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // No id lookup happens here, so this step cannot break out, and id keeps
            // R.id.bottom_layout until the next search. If the layout root were not a
            // ConstraintLayout, this cast would throw ClassCastException before any later lookup
            // ran.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.fl_question_empty_view;
            FrameLayout flQuestionEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (flQuestionEmptyView == null) {
                break missingId;
            }

            id = R.id.ll_audit_not_pass_bottom_layout;
            LinearLayoutCompat llAuditNotPassBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (llAuditNotPassBottomLayout == null) {
                break missingId;
            }

            id = R.id.ll_bottom_layout;
            LinearLayoutCompat llBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (llBottomLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            LazyListView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // tip, tvAbandon, tvResubmit and tvSave are all ShapeTextView, so the compiler cannot
            // catch a mix-up of these ids or of their constructor arguments; each id must stay
            // paired with its own variable.
            id = R.id.tip;
            ShapeTextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tv_abandon;
            ShapeTextView tvAbandon = ViewBindings.findChildViewById(rootView, id);
            if (tvAbandon == null) {
                break missingId;
            }

            id = R.id.tv_resubmit;
            ShapeTextView tvResubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvResubmit == null) {
                break missingId;
            }

            id = R.id.tv_save;
            ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_tip_bottom_need_audit;
            TextView tvTipBottomNeedAudit = ViewBindings.findChildViewById(rootView, id);
            if (tvTipBottomNeedAudit == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, with the root first and
            // contentLayout third. Since contentLayout is the root, getRoot and contentLayout
            // return the same view.
            return new QuestionFromBankEditBinding((ConstraintLayout) rootView, addQuestionLayout,
                    bottomLayout, contentLayout, flQuestionEmptyView, llAuditNotPassBottomLayout,
                    llBottomLayout, recyclerView, tip, tvAbandon, tvResubmit, tvSave,
                    tvTipBottomNeedAudit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static QuestionFromBankEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionFromBankEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the ConstraintLayout root itself, which bind
        // then casts; parent only supplies layout params until the optional addView.
        View root = inflater.inflate(R.layout.activity_question_from_bank_edit, parent, false);
        // A null parent combined with attachToParent true makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
