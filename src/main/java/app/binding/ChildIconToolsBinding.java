/*
 * Binds child_icon_tools: a ShapeRelativeLayout root with a ColorIndicator and a PagerGridView as
 * its required children. Inflation delegates to bind. bind looks up the indicator first, then the
 * grid, and throws naming whichever is missing first; otherwise it returns the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.evrodor.common.widget.ColorIndicator;
import com.evrodor.doctor.R;
import com.evrodor.widget.PagerGridView;

/** ViewBinding class for `child_icon_tools`. */
public final class ChildIconToolsBinding implements ViewBinding {
    /**
     * bind casts the received view to ShapeRelativeLayout, so the layout's top element must be
     * one.
     */
    @NonNull
    public final ShapeRelativeLayout root;

    @NonNull
    public final ColorIndicator indicator;

    @NonNull
    public final PagerGridView toolListView;

    public ChildIconToolsBinding(
            @NonNull ShapeRelativeLayout rootView,
            @NonNull ColorIndicator indicator,
            @NonNull PagerGridView toolListView) {
        this.root = rootView;
        this.indicator = indicator;
        this.toolListView = toolListView;
    }

    @Override
    @NonNull
    public ShapeRelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChildIconToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildIconToolsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent gives the root proper layout params while attachToRoot false keeps the
        // return value the layout root. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.child_icon_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildIconToolsBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up so the failure message below names the view that broke out
        // of the block.
        int id;
        missingId: {
            id = R.id.indicator;
            ColorIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.tool_list_view;
            PagerGridView toolListView = ViewBindings.findChildViewById(rootView, id);
            if (toolListView == null) {
                break missingId;
            }

            // Both lookups succeeded; a root that is not a ShapeRelativeLayout throws
            // ClassCastException here.
            return new ChildIconToolsBinding((ShapeRelativeLayout) rootView, indicator,
                    toolListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a returned binding always has both children set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
