/*
 * Wraps a sticky header row with a select-all text and a title count text on a RelativeLayout
 * root. bind finds the two texts in order, throwing with the resource name of the first absent
 * one. inflate supplies it a new layout, attaching it to a parent only on request.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class NextPlanOverdueStickyHeaderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final TextView tvTitleCount;

    public NextPlanOverdueStickyHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSelectAll, @NonNull TextView tvTitleCount) {
        this.rootView = rootView;
        this.tvSelectAll = tvSelectAll;
        this.tvTitleCount = tvTitleCount;
    }

    @NonNull
    public static NextPlanOverdueStickyHeaderBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.tv_select_all;
        // id starts at the first lookup's id and advances before the next one, keeping the error
        // message in step with the lookup that failed.
        TextView tvSelectAll = (TextView) ViewBindings.findChildViewById(view, R.id.tv_select_all);
        if (tvSelectAll != null) {
            id = R.id.tv_title_count;
            TextView tvTitleCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_count);
            if (tvTitleCount != null) {
                // Casting the root here means bind accepts only a RelativeLayout or a subclass as
                // its view.
                return new NextPlanOverdueStickyHeaderBinding((RelativeLayout) view, tvSelectAll, tvTitleCount);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static NextPlanOverdueStickyHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the returned root is left unattached for the caller.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NextPlanOverdueStickyHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // A true attachToParent with a null viewGroup throws at addView.
        View root = layoutInflater.inflate(R.layout.item_next_plan_overdue_sticky_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
