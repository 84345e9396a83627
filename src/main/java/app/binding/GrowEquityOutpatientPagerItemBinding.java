/*
 * Binds the item_grow_equity_outpatient_inner_pager_item layout, exposing its root FrameLayout and
 * the tool icon and name shown in it. bind looks up tools_icon and then tools_name, fails on the
 * first one absent, and only then casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public final class GrowEquityOutpatientPagerItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RemoteImageView toolsIcon;

    @NonNull
    public final TextView toolsName;

    public GrowEquityOutpatientPagerItemBinding(@NonNull FrameLayout rootView,
            @NonNull RemoteImageView toolsIcon, @NonNull TextView toolsName) {
        this.rootView = rootView;
        this.toolsIcon = toolsIcon;
        this.toolsName = toolsName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GrowEquityOutpatientPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrowEquityOutpatientPagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters here. The addView below does any
        // attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_grow_equity_outpatient_inner_pager_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrowEquityOutpatientPagerItemBinding bind(@NonNull View rootView) {
        // Left holding the ID of the failed lookup. With tools_icon present and tools_name absent,
        // it is R.id.tools_name when the block exits.
        int id;
        missingId: {
            id = R.id.tools_icon;
            // Searches the descendants of rootView only and returns null when nothing matches.
            RemoteImageView toolsIcon = ViewBindings.findChildViewById(rootView, id);
            if (toolsIcon == null) {
                break missingId;
            }

            id = R.id.tools_name;
            TextView toolsName = ViewBindings.findChildViewById(rootView, id);
            if (toolsName == null) {
                break missingId;
            }

            return new GrowEquityOutpatientPagerItemBinding((FrameLayout) rootView, toolsIcon,
                    toolsName);
        }
        // Reached only after a break; converts the numeric ID into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
