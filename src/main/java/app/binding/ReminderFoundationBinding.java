/*
 * Connects the item_reminder_before_foundation_setting layout to typed fields. Its root is a
 * ShapeLinearLayout holding a RecyclerView and a title text view. bind requires both children by
 * ID and exposes the root twice, as rootView and as slModule. inflate builds the tree and calls
 * bind, and bind throws on the first missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.evrodor.doctor.R;

public final class ReminderFoundationBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final RecyclerView rvModule;

    @NonNull
    public final ShapeLinearLayout slModule;

    @NonNull
    public final AppCompatTextView tvModuleTitle;

    public ReminderFoundationBinding(
            @NonNull ShapeLinearLayout rootView,
            @NonNull RecyclerView rvModule,
            @NonNull ShapeLinearLayout slModule,
            @NonNull AppCompatTextView tvModuleTitle
    ) {
        this.rootView = rootView;
        this.rvModule = rvModule;
        this.slModule = slModule;
        this.tvModuleTitle = tvModuleTitle;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReminderFoundationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReminderFoundationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used for layout params only. Attaching is left to the explicit addView,
        // and a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.item_reminder_before_foundation_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReminderFoundationBinding bind(@NonNull View rootView) {
        int id;
        // Failed lookups break out of this block with id naming the missing view. The recycler is
        // checked before the title, so rv_module is reported first when both are absent.
        missingId:
        {
            id = R.id.rv_module;
            RecyclerView rvModule = ViewBindings.findChildViewById(rootView, id);
            if (rvModule == null) {
                break missingId;
            }

            // slModule is the root view, cast rather than found by ID, since the lookups only
            // search below the root.
            ShapeLinearLayout slModule = (ShapeLinearLayout) rootView;

            id = R.id.tv_module_title;
            AppCompatTextView tvModuleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvModuleTitle == null) {
                break missingId;
            }

            // rootView and slModule receive the same object, so changes through either field
            // affect the one layout.
            return new ReminderFoundationBinding((ShapeLinearLayout) rootView, rvModule, slModule,
                    tvModuleTitle);
        }
        // The resource name of the first missing ID becomes part of the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
