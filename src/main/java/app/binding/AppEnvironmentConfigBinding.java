/*
 * Binds the environment configuration dialog: a ScrollView root holding cancel and confirm
 * buttons, a content layout, a lane edit field and a RecyclerView list. Either inflate overload
 * loads the dialog layout and passes its root to bind. bind resolves the five children by id in a
 * fixed order and fails fast on the first one not found. The fields are final, so one binding
 * keeps pointing at the views of the layout instance it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class AppEnvironmentConfigBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final RoundRectTextView cancelBtn;

    @NonNull
    public final RoundRectTextView confirmBtn;

    @NonNull
    public final ShapeLinearLayout contentLayout;

    @NonNull
    public final ShapeEditText etLane;

    @NonNull
    public final RecyclerView list;

    /**
     * Does no checking of its own; the non-null guarantee for every field comes from bind, which
     * calls it only after all lookups succeed.
     */
    public AppEnvironmentConfigBinding(@NonNull ScrollView rootView, @NonNull RoundRectTextView cancelBtn,
            @NonNull RoundRectTextView confirmBtn, @NonNull ShapeLinearLayout contentLayout,
            @NonNull ShapeEditText etLane, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.contentLayout = contentLayout;
        this.etLane = etLane;
        this.list = list;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AppEnvironmentConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppEnvironmentConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens through the addView
        // below, which runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_app_environment_configuration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppEnvironmentConfigBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups run in this order: cancel_btn, confirm_btn, content_layout, et_lane, list.
            // The id variable is overwritten before each one, so after a break it names the view
            // that was missing.
            id = R.id.cancel_btn;
            RoundRectTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            RoundRectTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ShapeLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.et_lane;
            ShapeEditText etLane = ViewBindings.findChildViewById(rootView, id);
            if (etLane == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new AppEnvironmentConfigBinding((ScrollView) rootView, cancelBtn, confirmBtn,
                    contentLayout, etLane, list);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // reads, for example, ending in id/et_lane when that field is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
