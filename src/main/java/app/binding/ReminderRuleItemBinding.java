/*
 * Binds item_layout_reminder_rule, a ConstraintLayout row with an index image, a rule title and
 * rule content. bind finds iv_index, tv_rule_content and tv_rule_title by ID in that order and
 * throws naming the first one missing. The root is also exposed as ruleRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evrodor.doctor.R;

public final class ReminderRuleItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIndex;

    /**
     * Same object as rootView; bind takes it by casting the root rather than by a lookup.
     */
    @NonNull
    public final ConstraintLayout ruleRoot;

    @NonNull
    public final ShapeTextView tvRuleContent;

    @NonNull
    public final TextView tvRuleTitle;

    public ReminderRuleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIndex, @NonNull ConstraintLayout ruleRoot,
            @NonNull ShapeTextView tvRuleContent, @NonNull TextView tvRuleTitle) {
        this.rootView = rootView;
        this.ivIndex = ivIndex;
        this.ruleRoot = ruleRoot;
        this.tvRuleContent = tvRuleContent;
        this.tvRuleTitle = tvRuleTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReminderRuleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout parameters on the root element are not applied until the row is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReminderRuleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_layout_reminder_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReminderRuleItemBinding bind(@NonNull View rootView) {
        // Records the ID of the current lookup for the exception text after the block.
        int id;
        missingId: {
            id = R.id.iv_index;
            ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
            if (ivIndex == null) {
                break missingId;
            }

            // Sits between lookups but changes no id. If the root is not a ConstraintLayout, this
            // cast throws ClassCastException before tv_rule_content is checked, so an absent
            // tv_rule_content is then not reported.
            ConstraintLayout ruleRoot = (ConstraintLayout) rootView;

            id = R.id.tv_rule_content;
            ShapeTextView tvRuleContent = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleContent == null) {
                break missingId;
            }

            id = R.id.tv_rule_title;
            TextView tvRuleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null views.
            return new ReminderRuleItemBinding((ConstraintLayout) rootView, ivIndex, ruleRoot,
                    tvRuleContent, tvRuleTitle);
        }
        // Only a break reaches here. For example, a missing tv_rule_title, after the first two
        // lookups pass, gives a message with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
