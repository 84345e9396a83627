/*
 * Binds activity_modify_vaccination_plan_name, a LinearLayout holding an EditText and a
 * RoundRectTextView. bind finds both by id and returns them with the root, or throws naming
 * whichever is missing first. inflate creates the layout and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ModifyPlanNameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final RoundRectTextView saveBtn;

    public ModifyPlanNameBinding(@NonNull LinearLayout linearLayout, @NonNull EditText editText, @NonNull RoundRectTextView roundRectTextView) {
        this.rootView = linearLayout;
        this.editText = editText;
        this.saveBtn = roundRectTextView;
    }

    @NonNull
    public static ModifyPlanNameBinding bind(@NonNull View view) {
        // With two lookups, an absent edit_text is the one reported even if save_btn is absent
        // too.
        int i = R.id.edit_text;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.edit_text);
        if (editText != null) {
            i = R.id.save_btn;
            RoundRectTextView roundRectTextView = (RoundRectTextView) ViewBindings.findChildViewById(view, R.id.save_btn);
            if (roundRectTextView != null) {
                // The root must be a LinearLayout; the cast happens only after both children are
                // found.
                return new ModifyPlanNameBinding((LinearLayout) view, editText, roundRectTextView);
            }
        }
        // Reached only when one of the two lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ModifyPlanNameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ModifyPlanNameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so bind receives this layout's own root; the parent, if any, only
        // supplies layout params here.
        View inflate = layoutInflater.inflate(R.layout.activity_modify_vaccination_plan_name, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent true throws NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
