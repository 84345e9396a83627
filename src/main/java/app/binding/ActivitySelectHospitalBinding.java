/*
 * Binds activity_select_hospital, exposing its LinearLayout root and six required children, among
 * them a LazyListView, an EditTextWithDel and a FrameLayout named tip. Inflation and binding are
 * separate public steps, so bind can also be applied to a tree the caller inflated. bind resolves
 * the six children by ID in a fixed order. It constructs the binding only when all are present;
 * otherwise it throws with the resource name of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EditTextWithDel;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

/** ViewBinding class for `activity_select_hospital`. */
public final class ActivitySelectHospitalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final LazyListView listView;

    @NonNull
    public final EditTextWithDel searchInput;

    @NonNull
    public final RoundRectTextView selectAddress;

    @NonNull
    public final TextView selectLocalView;

    /**
     * Looked up as a FrameLayout; the generic lookup result is cast on assignment, so a view of
     * another type under this ID raises ClassCastException in bind.
     */
    @NonNull
    public final FrameLayout tip;

    /**
     * Plain field assignment; the non-null guarantee comes from bind, not from this constructor.
     */
    public ActivitySelectHospitalBinding(
            @NonNull LinearLayout rootView,
            @NonNull EmptyView emptyView,
            @NonNull LazyListView listView,
            @NonNull EditTextWithDel searchInput,
            @NonNull RoundRectTextView selectAddress,
            @NonNull TextView selectLocalView,
            @NonNull FrameLayout tip) {
        this.root = rootView;
        this.emptyView = emptyView;
        this.listView = listView;
        this.searchInput = searchInput;
        this.selectAddress = selectAddress;
        this.selectLocalView = selectLocalView;
        this.tip = tip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySelectHospitalBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the returned root has no container layout params until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectHospitalBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root the parent's layout params while
        // keeping the returned view the layout root. A null parent with attachToParent true fails
        // at addView.
        View root = inflater.inflate(R.layout.activity_select_hospital, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectHospitalBinding bind(@NonNull View rootView) {
        // Last ID attempted; after a break it names the view that was not found.
        int id;
        missingId: {
            // Order of lookups decides which ID is reported. For example, if both list_view and
            // tip are absent, list_view is named because it is checked second and tip last.
            id = R.id.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.list_view;
            LazyListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.search_input;
            EditTextWithDel searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.select_address;
            RoundRectTextView selectAddress = ViewBindings.findChildViewById(rootView, id);
            if (selectAddress == null) {
                break missingId;
            }

            id = R.id.select_local_view;
            TextView selectLocalView = ViewBindings.findChildViewById(rootView, id);
            if (selectLocalView == null) {
                break missingId;
            }

            id = R.id.tip;
            FrameLayout tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            // Every child lookup succeeded to get here; the cast requires rootView to be a
            // LinearLayout.
            return new ActivitySelectHospitalBinding((LinearLayout) rootView, emptyView, listView,
                    searchInput, selectAddress, selectLocalView, tip);
        }
        // Runs only on the failure path, so resolving the resource name costs nothing when binding
        // succeeds.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
