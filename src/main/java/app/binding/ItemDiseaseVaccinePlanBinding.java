/*
 * Binds an item layout with a RelativeLayout root, a disease-name TextView and a LinearLayout
 * container found by the id disease_vaccine_list_view. bind finds both children or throws with the
 * first missing id, and inflate wraps layout inflation around bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class ItemDiseaseVaccinePlanBinding implements ViewBinding {
    @NonNull
    public final TextView diseaseName;

    @NonNull
    public final LinearLayout diseaseVaccineListView;

    @NonNull
    public final RelativeLayout rootView;

    public ItemDiseaseVaccinePlanBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView diseaseName,
            @NonNull LinearLayout diseaseVaccineListView) {
        this.rootView = rootView;
        this.diseaseName = diseaseName;
        this.diseaseVaccineListView = diseaseVaccineListView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiseaseVaccinePlanBinding bind(@NonNull View rootView) {
        int id;
        // Search order is name first, then the list container; if both are absent, the error names
        // disease_name only.
        missingId: {
            id = R.id.disease_name;
            TextView diseaseName = ViewBindings.findChildViewById(rootView, id);
            if (diseaseName == null) {
                break missingId;
            }

            id = R.id.disease_vaccine_list_view;
            LinearLayout diseaseVaccineListView = ViewBindings.findChildViewById(rootView, id);
            if (diseaseVaccineListView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so the layout's top element must be one; a
            // different root type throws ClassCastException here instead of the missing-view
            // error.
            return new ItemDiseaseVaccinePlanBinding((RelativeLayout) rootView, diseaseName,
                    diseaseVaccineListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDiseaseVaccinePlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root element's layout attributes are not turned into LayoutParams,
        // and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiseaseVaccinePlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_disease_vaccine_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
