/*
 * Holds a layout under a RelativeLayout root with an empty-state view, a LazyListView list and a
 * RoundRectTextView. inflate builds the view tree from the layout resource and passes it to bind.
 * bind finds the three children by id and constructs the holder only when all three are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

public final class RemindIgnoreListActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final LazyListView recyclerIgnoreView;
    @NonNull
    public final RoundRectTextView tvPostAll;

    public RemindIgnoreListActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull EmptyView emptyView, @NonNull LazyListView recyclerIgnoreView,
            @NonNull RoundRectTextView tvPostAll) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerIgnoreView = recyclerIgnoreView;
        this.tvPostAll = tvPostAll;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemindIgnoreListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemindIgnoreListActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; parent only supplies layout params. Attaching is
        // done explicitly below, so a null parent with attachToParent true throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.remind_ignore_list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemindIgnoreListActivityBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of the block with id still naming the missing view, skipping
        // the return. Lookups run as empty view, list, then the RoundRectTextView, so if both the
        // list and the RoundRectTextView are absent, the list is reported.
        missingId: {
            id = R.id.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.recycler_ignore_view;
            LazyListView recyclerIgnoreView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerIgnoreView == null) {
                break missingId;
            }

            id = R.id.tv_post_all;
            RoundRectTextView tvPostAll = ViewBindings.findChildViewById(rootView, id);
            if (tvPostAll == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; another root type throws a
            // ClassCastException instead of the missing-view message.
            return new RemindIgnoreListActivityBinding((RelativeLayout) rootView, emptyView,
                    recyclerIgnoreView, tvPostAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
