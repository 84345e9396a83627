/*
 * Binds the all_service_tools_layout tree, a RecyclerView and a title TextView under a
 * ConstraintLayout root. inflate builds the tree detached, adds it to the parent only when asked,
 * and hands the root to bind. bind finds both children by id or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;

public final class AllServiceToolsLayoutBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final RecyclerView allServiceRv;
    @androidx.annotation.NonNull
    public final TextView tvServiceTitle;

    public AllServiceToolsLayoutBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull RecyclerView allServiceRv, @androidx.annotation.NonNull TextView tvServiceTitle) {
        this.rootView = rootView;
        this.allServiceRv = allServiceRv;
        this.tvServiceTitle = tvServiceTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AllServiceToolsLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is never attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AllServiceToolsLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params. Attaching happens later through addView,
        // so bind receives the inflated root whichever option is chosen.
        View root = inflater.inflate(R.layout.all_service_tools_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AllServiceToolsLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // There are two lookups, all_service_rv and then tv_service_title. If both are absent,
        // only all_service_rv is reported, because the block is left at the first null.
        missingId: {
            id = R.id.all_service_rv;
            RecyclerView allServiceRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (allServiceRv == null) {
                break missingId;
            }

            id = R.id.tv_service_title;
            TextView tvServiceTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvServiceTitle == null) {
                break missingId;
            }

            // The root cast needs a ConstraintLayout; any other root type throws
            // ClassCastException even when both children were found.
            return new AllServiceToolsLayoutBinding((ConstraintLayout) rootView, allServiceRv,
                    tvServiceTitle);
        }
        // The id left in id at the break is turned into its resource name, so the message reads as
        // a name instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
