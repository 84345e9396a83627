/*
 * Connects the activity_choose_vaccination_plan_vaccine layout to typed fields under a
 * LinearLayout root. The fields are an add button, a bottom LinearLayout, an EmptyView, a
 * RecyclerView and a count text view. inflate creates the tree and passes it to bind. bind finds
 * the five children by ID and throws on the first missing one. The binding only holds references,
 * so switching between the list and the empty view is left to the code that uses these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class VaccinePlanVaccineBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * addBtn is a RoundRectTextView, and bind requires it to be present.
     */
    @NonNull
    public final RoundRectTextView addBtn;

    /**
     * bottomLayout is the LinearLayout that bind resolves by ID as a required child.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView vaccineNumDesc;

    public VaccinePlanVaccineBinding(
            @NonNull LinearLayout rootView,
            @NonNull RoundRectTextView addBtn,
            @NonNull LinearLayout bottomLayout,
            @NonNull EmptyView emptyView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView vaccineNumDesc
    ) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.bottomLayout = bottomLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.vaccineNumDesc = vaccineNumDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VaccinePlanVaccineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, giving a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VaccinePlanVaccineBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params here. Attaching happens in the separate addView,
        // and a true flag with a null parent throws.
        View root = inflater.inflate(R.layout.activity_choose_vaccination_plan_vaccine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VaccinePlanVaccineBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run add button, bottom layout, empty view, recycler view, then count text. If
        // empty_view and recycler_view are both missing, the error names empty_view, because a
        // break happens at the first null.
        missingId:
        {
            id = R.id.add_btn;
            RoundRectTextView addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.vaccine_num_desc;
            TextView vaccineNumDesc = ViewBindings.findChildViewById(rootView, id);
            if (vaccineNumDesc == null) {
                break missingId;
            }

            // The root is cast, not searched for, so bind needs a LinearLayout root or throws
            // ClassCastException.
            return new VaccinePlanVaccineBinding((LinearLayout) rootView, addBtn, bottomLayout, emptyView,
                    recyclerView, vaccineNumDesc);
        }
        // getResourceName turns the numeric ID into its resource name so the error shows which
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
