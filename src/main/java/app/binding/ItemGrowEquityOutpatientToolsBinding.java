/*
 * Binds the item_grow_equity_outpatient_tools layout, exposing a LinearLayout root with a TextView
 * and an OutpatientToolsView. inflate creates the tree and passes its root to bind, which resolves
 * the two children by id and throws if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.user.widget.OutpatientToolsView;

public final class ItemGrowEquityOutpatientToolsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView toolsCategoryName;

    @NonNull
    public final OutpatientToolsView toolsRecyclerView;

    public ItemGrowEquityOutpatientToolsBinding(@NonNull LinearLayout rootView, @NonNull TextView toolsCategoryName, @NonNull OutpatientToolsView toolsRecyclerView) {
        this.root = rootView;
        this.toolsCategoryName = toolsCategoryName;
        this.toolsRecyclerView = toolsRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGrowEquityOutpatientToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGrowEquityOutpatientToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for layout parameters but without attaching. addView then attaches
        // it, which fails on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_grow_equity_outpatient_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGrowEquityOutpatientToolsBinding bind(@NonNull View rootView) {
        int id;
        // tools_category_name is looked up first, then tools_recycler_view. id is updated before
        // each lookup, so a missing second child leaves id at tools_recycler_view for the error
        // message.
        missingId: {
            id = R.id.tools_category_name;
            TextView toolsCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolsCategoryName != null) {
                id = R.id.tools_recycler_view;
                OutpatientToolsView toolsRecyclerView = (OutpatientToolsView) ViewBindings.findChildViewById(rootView, id);
                if (toolsRecyclerView != null) {
                    // The root must be a LinearLayout or this cast throws ClassCastException.
                    return new ItemGrowEquityOutpatientToolsBinding((LinearLayout) rootView, toolsCategoryName, toolsRecyclerView);
                }
                break missingId;
            }
        }
        // Turns the failing id into a resource name so the NullPointerException identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
