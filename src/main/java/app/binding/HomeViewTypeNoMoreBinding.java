package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for home_view_type_no_more, which has a LinearLayout root and one required tip TextView.
 */
public final class HomeViewTypeNoMoreBinding implements b_2 {
    @o0_2
    public final LinearLayout root;

    @o0_2
    public final TextView tvTipVaccinationOverdue;

    public HomeViewTypeNoMoreBinding(@o0_2 LinearLayout root, @o0_2 TextView tvTipVaccinationOverdue) {
        this.root = root;
        this.tvTipVaccinationOverdue = tvTipVaccinationOverdue;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return root;
    }

    @o0_2
    public static HomeViewTypeNoMoreBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static HomeViewTypeNoMoreBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches only when asked. A true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.home_view_type_no_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static HomeViewTypeNoMoreBinding bind(@o0_2 View rootView) {
        // A single lookup still goes through the labeled block, so the error has the same form as
        // elsewhere: "Missing required view with ID: <package>:id/tv_tip_vaccination_overdue".
        int id;
        missingId: {
            id = R.id.tv_tip_vaccination_overdue;
            TextView tvTipVaccinationOverdue = c_2.a(rootView, id);
            if (tvTipVaccinationOverdue == null) {
                break missingId;
            }

            return new HomeViewTypeNoMoreBinding((LinearLayout) rootView, tvTipVaccinationOverdue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
