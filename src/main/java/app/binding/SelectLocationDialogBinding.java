/*
 * Binds the location selection dialog under a FrameLayout root. It holds an area container inside
 * a horizontal scroll view, a close button, a divider, a RecyclerView, a select text and a title.
 * inflate loads the dialog layout and passes its root to bind, which resolves the seven children
 * by id in sequence. The binding is built only when all seven are found; otherwise a
 * NullPointerException names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class SelectLocationDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout areaContainer;

    @NonNull
    public final HorizontalScrollView areaScrollView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView select;

    @NonNull
    public final TextView title;

    /**
     * Does no lookup or check; bind calls it only after every view has been found, and that is
     * what backs the non-null annotations.
     */
    public SelectLocationDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout areaContainer,
            @NonNull HorizontalScrollView areaScrollView, @NonNull ImageView closeBtn, @NonNull View divider,
            @NonNull RecyclerView recyclerView, @NonNull TextView select, @NonNull TextView title) {
        this.rootView = rootView;
        this.areaContainer = areaContainer;
        this.areaScrollView = areaScrollView;
        this.closeBtn = closeBtn;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.select = select;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params to the inflater; the view joins it only through the
        // addView below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_select_loaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectLocationDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is reassigned before each search, so on a null result the break leaves it pointing at
        // the view that was not found.
        missingId:
        {
            id = R.id.area_container;
            LinearLayout areaContainer = ViewBindings.findChildViewById(rootView, id);
            if (areaContainer == null) {
                break missingId;
            }

            id = R.id.area_scroll_view;
            HorizontalScrollView areaScrollView = ViewBindings.findChildViewById(rootView, id);
            if (areaScrollView == null) {
                break missingId;
            }

            id = R.id.close_btn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.select;
            TextView select = ViewBindings.findChildViewById(rootView, id);
            if (select == null) {
                break missingId;
            }

            // This id comes from com.youth.banner.R, not the app's R; the lookup still searches
            // this dialog's children for a view carrying that id.
            id = com.youth.banner.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new SelectLocationDialogBinding((FrameLayout) rootView, areaContainer, areaScrollView,
                    closeBtn, divider, recyclerView, select, title);
        }
        // Example: a layout lacking recycler_view passes the first four lookups, breaks on the
        // fifth, and the message ends with id/recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
