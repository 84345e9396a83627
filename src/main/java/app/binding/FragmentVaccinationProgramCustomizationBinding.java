/*
 * Wraps fragment_vaccination_program_customization, whose LinearLayout root must contain a
 * PtrLazyListView under ptr_lazy_list_view. bind performs that single lookup and either builds the
 * binding or throws. Both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evrodor.common.widget.list.PtrLazyListView;
import com.evrodor.doctor.R;

public final class FragmentVaccinationProgramCustomizationBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final PtrLazyListView ptrLazyListView;

    public FragmentVaccinationProgramCustomizationBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull PtrLazyListView ptrLazyListView) {
        this.rootView = rootView;
        this.ptrLazyListView = ptrLazyListView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentVaccinationProgramCustomizationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent the root stays detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentVaccinationProgramCustomizationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached with the parent used only for layout params. A null parent combined
        // with attachToParent true makes the addView call below throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_vaccination_program_customization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentVaccinationProgramCustomizationBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // There is only one lookup, so ptr_lazy_list_view is the only id this block can report as
        // absent.
        missingId: {
            id = R.id.ptr_lazy_list_view;
            PtrLazyListView ptrLazyListView = (PtrLazyListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ptrLazyListView == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout; any other root throws ClassCastException.
            return new FragmentVaccinationProgramCustomizationBinding((LinearLayout) rootView,
                    ptrLazyListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
