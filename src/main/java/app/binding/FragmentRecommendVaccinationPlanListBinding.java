/*
 * Binds the fragment_recommend_vaccination_plan_list layout: a LinearLayout root with a
 * RoundRectTextView, a TextView and a PtrLazyListView. inflate builds the view tree from the
 * resource and passes it to bind. bind resolves the three children in order and either constructs
 * the binding or throws, naming the first absent id.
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

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.common.widget.list.PtrLazyListView;
import com.evrodor.doctor.R;

public final class FragmentRecommendVaccinationPlanListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundRectTextView addBtn;

    @NonNull
    public final TextView planCount;

    @NonNull
    public final PtrLazyListView ptrLazyListView;

    /**
     * Keeps the passed views without checking them. bind is the path that verifies each one exists
     * before calling this.
     */
    public FragmentRecommendVaccinationPlanListBinding(@NonNull LinearLayout rootView,
            @NonNull RoundRectTextView addBtn, @NonNull TextView planCount,
            @NonNull PtrLazyListView ptrLazyListView) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.planCount = planCount;
        this.ptrLazyListView = ptrLazyListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecommendVaccinationPlanListBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflating with a null parent means the root gets no layout parameters from a container
        // and is not attached. The caller must place getRoot into a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecommendVaccinationPlanListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so the inflated root, not the parent, is returned. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_recommend_vaccination_plan_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecommendVaccinationPlanListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // id is reassigned before each lookup, so after a break it identifies the lookup that
        // failed. Children are checked as add_btn, plan_count, then ptr_lazy_list_view, and only
        // the first missing one is reported.
        missingId: {
            id = R.id.add_btn;
            RoundRectTextView addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }

            id = R.id.plan_count;
            TextView planCount = ViewBindings.findChildViewById(rootView, id);
            if (planCount == null) {
                break missingId;
            }

            id = R.id.ptr_lazy_list_view;
            PtrLazyListView ptrLazyListView = ViewBindings.findChildViewById(rootView, id);
            if (ptrLazyListView == null) {
                break missingId;
            }

            return new FragmentRecommendVaccinationPlanListBinding((LinearLayout) rootView, addBtn,
                    planCount, ptrLazyListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
