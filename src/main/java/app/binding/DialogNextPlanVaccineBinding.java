/*
 * Binds the dialog_next_plan_vacine layout: a RelativeLayout root and ten required children. Among
 * these are four RoundRectTextView, a RecyclerView, a SwitchButton, a BubbleTextView and two
 * nested layouts. The inflate overloads create the tree and delegate to bind. bind looks up each
 * child by ID in a fixed sequence and stops at the first one missing, throwing with its resource
 * name. Only when every lookup succeeds does it call the constructor, so each field of a returned
 * binding refers to a real view inside that one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.SwitchButton;
import com.evrodor.common.widget.BubbleTextView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

/** ViewBinding class for `dialog_next_plan_vacine`. */
public final class DialogNextPlanVaccineBinding implements ViewBinding {
    /**
     * bind casts the passed view to RelativeLayout, so the layout's top element must be a
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView closeBtn;

    /**
     * Also a RelativeLayout, but resolved by its own ID beneath the root, so it is a different
     * object from root.
     */
    @NonNull
    public final RelativeLayout longTermLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RoundRectTextView resetBtn;

    @NonNull
    public final SwitchButton sbLongTerm;

    @NonNull
    public final RoundRectTextView selectBtn;

    @NonNull
    public final RoundRectTextView stockBtn;

    @NonNull
    public final BubbleTextView stockUpdateTip;

    @NonNull
    public final RoundRectTextView submitBtn;

    @NonNull
    public final LinearLayout updateStockLayout;

    /**
     * Four parameters share the type RoundRectTextView. Swapping resetBtn, selectBtn, stockBtn or
     * submitBtn in a call would still compile but wire the wrong view, so argument order must
     * follow this list.
     */
    public DialogNextPlanVaccineBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView closeBtn,
            @NonNull RelativeLayout longTermLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull RoundRectTextView resetBtn,
            @NonNull SwitchButton sbLongTerm,
            @NonNull RoundRectTextView selectBtn,
            @NonNull RoundRectTextView stockBtn,
            @NonNull BubbleTextView stockUpdateTip,
            @NonNull RoundRectTextView submitBtn,
            @NonNull LinearLayout updateStockLayout) {
        this.root = rootView;
        this.closeBtn = closeBtn;
        this.longTermLayout = longTermLayout;
        this.recyclerView = recyclerView;
        this.resetBtn = resetBtn;
        this.sbLongTerm = sbLongTerm;
        this.selectBtn = selectBtn;
        this.stockBtn = stockBtn;
        this.stockUpdateTip = stockUpdateTip;
        this.submitBtn = submitBtn;
        this.updateStockLayout = updateStockLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogNextPlanVaccineBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; whoever shows the dialog must place getRoot() into its
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNextPlanVaccineBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params for the root while attachToRoot false keeps the returned
        // view the layout root. Manual attachment below needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_next_plan_vacine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNextPlanVaccineBinding bind(@NonNull View rootView) {
        // After a break this still holds the ID that failed, which the code after the block turns
        // into a readable name.
        int id;
        missingId: {
            // Lookups proceed in this order. For example, if both close_btn and submit_btn are
            // missing, the break happens here and close_btn is reported.
            id = R.id.close_btn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.long_term_layout;
            RelativeLayout longTermLayout = ViewBindings.findChildViewById(rootView, id);
            if (longTermLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.reset_btn;
            RoundRectTextView resetBtn = ViewBindings.findChildViewById(rootView, id);
            if (resetBtn == null) {
                break missingId;
            }

            id = R.id.sb_long_term;
            // The lookup result is cast to SwitchButton on assignment, so a view of another type
            // under sb_long_term fails with ClassCastException.
            SwitchButton sbLongTerm = ViewBindings.findChildViewById(rootView, id);
            if (sbLongTerm == null) {
                break missingId;
            }

            id = R.id.select_btn;
            RoundRectTextView selectBtn = ViewBindings.findChildViewById(rootView, id);
            if (selectBtn == null) {
                break missingId;
            }

            id = R.id.stock_btn;
            RoundRectTextView stockBtn = ViewBindings.findChildViewById(rootView, id);
            if (stockBtn == null) {
                break missingId;
            }

            id = R.id.stock_update_tip;
            BubbleTextView stockUpdateTip = ViewBindings.findChildViewById(rootView, id);
            if (stockUpdateTip == null) {
                break missingId;
            }

            id = R.id.submit_btn;
            RoundRectTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            // Tenth and last lookup; passing it means all required children exist.
            id = R.id.update_stock_layout;
            LinearLayout updateStockLayout = ViewBindings.findChildViewById(rootView, id);
            if (updateStockLayout == null) {
                break missingId;
            }

            // Arguments are passed in constructor order; the cast throws ClassCastException if
            // rootView is not a RelativeLayout.
            return new DialogNextPlanVaccineBinding((RelativeLayout) rootView, closeBtn,
                    longTermLayout, recyclerView, resetBtn, sbLongTerm, selectBtn, stockBtn,
                    stockUpdateTip, submitBtn, updateStockLayout);
        }
        // Runs only on failure, turning the integer ID into its package:id/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
