/*
 * Binds activity_reminder_setting_top_filter_item, a LinearLayout holding two TextViews found by
 * id. The inflate overloads create the view and then call bind, which verifies both children and
 * builds the instance. If either child is absent, bind throws a NullPointerException naming that
 * child's id.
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

public final class FilterItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView conditionTv;

    @NonNull
    public final TextView filterNameTv;

    public FilterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView conditionTv,
            @NonNull TextView filterNameTv) {
        this.rootView = rootView;
        this.conditionTv = conditionTv;
        this.filterNameTv = filterNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded here; attaching happens below through addView, which
        // requires a non-null parent whenever it is true.
        View root = inflater.inflate(R.layout.activity_reminder_setting_top_filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterItemBinding bind(@NonNull View rootView) {
        // condition_tv is looked up first, so when both ids are missing only condition_tv is
        // reported. id keeps the last id tried, which becomes the error message after a break.
        int id;
        missingId: {
            id = R.id.condition_tv;
            TextView conditionTv = ViewBindings.findChildViewById(rootView, id);
            if (conditionTv == null) {
                break missingId;
            }

            id = R.id.filter_name_tv;
            TextView filterNameTv = ViewBindings.findChildViewById(rootView, id);
            if (filterNameTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException even
            // though both children were found.
            return new FilterItemBinding((LinearLayout) rootView, conditionTv, filterNameTv);
        }
        // getResourceName converts the failing numeric id into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
