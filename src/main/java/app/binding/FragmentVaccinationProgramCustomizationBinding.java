package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evrodor.common.widget.list.PtrLazyListView;
import com.evrodor.doctor.R;

/**
 * Holds the single required view of fragment_vaccination_program_customization. bind either finds
 * it or throws.
 */
public final class FragmentVaccinationProgramCustomizationBinding implements k5.b_2 {
    @j.o0_2
    public final LinearLayout rootView;
    @j.o0_2
    public final PtrLazyListView ptrLazyListView;

    public FragmentVaccinationProgramCustomizationBinding(@j.o0_2 LinearLayout rootView,
            @j.o0_2 PtrLazyListView ptrLazyListView) {
        this.rootView = rootView;
        this.ptrLazyListView = ptrLazyListView;
    }

    @Override
    @j.o0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @j.o0_2
    public static FragmentVaccinationProgramCustomizationBinding inflate(@j.o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @j.o0_2
    public static FragmentVaccinationProgramCustomizationBinding inflate(@j.o0_2 LayoutInflater inflater, @j.q0_2 ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The root is attached by addView, so the binding
        // wraps the inflated root. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_vaccination_program_customization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j.o0_2
    public static FragmentVaccinationProgramCustomizationBinding bind(@j.o0_2 View rootView) {
        int id;
        missingId: {
            // With only one lookup, any failure names this id in the exception.
            id = R.id.ptr_lazy_list_view;
            PtrLazyListView ptrLazyListView = (PtrLazyListView) k5.c_2.a(rootView, id);
            if (ptrLazyListView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentVaccinationProgramCustomizationBinding((LinearLayout) rootView,
                    ptrLazyListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
