package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;

/**
 * Holds the two required views of all_service_tools_layout. bind either finds both or throws.
 */
public final class AllServiceToolsLayoutBinding implements k5.b_2 {
    @j.o0_2
    public final ConstraintLayout rootView;
    @j.o0_2
    public final RecyclerView allServiceRv;
    @j.o0_2
    public final TextView tvServiceTitle;

    public AllServiceToolsLayoutBinding(@j.o0_2 ConstraintLayout rootView,
            @j.o0_2 RecyclerView allServiceRv, @j.o0_2 TextView tvServiceTitle) {
        this.rootView = rootView;
        this.allServiceRv = allServiceRv;
        this.tvServiceTitle = tvServiceTitle;
    }

    @Override
    @j.o0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @j.o0_2
    public static AllServiceToolsLayoutBinding inflate(@j.o0_2 LayoutInflater inflater) {
        // With no parent, the root stays detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @j.o0_2
    public static AllServiceToolsLayoutBinding inflate(@j.o0_2 LayoutInflater inflater, @j.q0_2 ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done by addView, so the binding
        // wraps the inflated root, not the parent. attachToParent set to true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.all_service_tools_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j.o0_2
    public static AllServiceToolsLayoutBinding bind(@j.o0_2 View rootView) {
        int id;
        missingId: {
            // id is recorded before each lookup so the exception names whichever view was found
            // missing first.
            id = R.id.all_service_rv;
            RecyclerView allServiceRv = (RecyclerView) k5.c_2.a(rootView, id);
            if (allServiceRv == null) {
                break missingId;
            }

            id = R.id.tv_service_title;
            TextView tvServiceTitle = (TextView) k5.c_2.a(rootView, id);
            if (tvServiceTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new AllServiceToolsLayoutBinding((ConstraintLayout) rootView, allServiceRv,
                    tvServiceTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
