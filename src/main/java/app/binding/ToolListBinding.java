/*
 * Binds a tool list screen whose RelativeLayout root contains an all-services tools view, a
 * home-services tools view and an empty-state view. bind looks up all_tools, empty_view and
 * home_tools in that order and constructs the binding only if each one is found. The first missing
 * view is reported by its id name. Both inflate overloads inflate the layout and then defer to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.tools.widget.AllServiceToolsView;
import com.evrodor.doctor.module.tools.widget.HomeServiceToolsView;

public final class ToolListBinding implements ViewBinding {
    @NonNull
    public final AllServiceToolsView allTools;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final HomeServiceToolsView homeTools;

    @NonNull
    public final RelativeLayout rootView;

    public ToolListBinding(@NonNull RelativeLayout rootView, @NonNull AllServiceToolsView allTools,
            @NonNull EmptyView emptyView, @NonNull HomeServiceToolsView homeTools) {
        this.rootView = rootView;
        this.allTools = allTools;
        this.emptyView = emptyView;
        this.homeTools = homeTools;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolListBinding bind(@NonNull View rootView) {
        int id;
        // On success the method returns inside the block; control leaves the block only through a
        // break, so the code after it is purely the failure path.
        missingId: {
            id = R.id.all_tools;
            AllServiceToolsView allTools = ViewBindings.findChildViewById(rootView, id);
            if (allTools == null) {
                break missingId;
            }

            id = R.id.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.home_tools;
            HomeServiceToolsView homeTools = ViewBindings.findChildViewById(rootView, id);
            if (homeTools == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; otherwise this cast throws ClassCastException
            // even though every child was found.
            return new ToolListBinding((RelativeLayout) rootView, allTools, emptyView, homeTools);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ToolListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so the returned view is the root to bind rather than parent;
        // addView then attaches it when asked.
        View root = inflater.inflate(R.layout.activity_tool_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
