/*
 * Holds typed references to the views of the activity_simple_camera layout, so callers do not have
 * to look them up again. Both inflate paths build the view tree and pass its root to bind, which
 * can also take a tree inflated some other way. bind resolves eight child ids in a fixed order and
 * then calls the constructor with the root and every view it found. All fields are final and set
 * once, so a binding stays tied to the one tree it was built from. If any required child is
 * absent, bind throws instead of returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ActivitySimpleCameraBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final TextView backBtn;
    @androidx.annotation.NonNull
    public final RelativeLayout bottomContainer;
    @androidx.annotation.NonNull
    public final RoundRectTextView finishBtn;
    @androidx.annotation.NonNull
    public final View pBtn;
    @androidx.annotation.NonNull
    public final View pBtn2;
    @androidx.annotation.NonNull
    public final TextView retryBtn;
    /**
     * bind does not look this field up by id; it fills it with the root view itself, so rootLayout
     * and rootView are the same object.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    public final SurfaceView surfaceView;
    @androidx.annotation.NonNull
    public final ImageView switchBtn;

    /**
     * Stores the given views without any checks; only bind makes sure each one is non-null and of
     * the declared type.
     */
    public ActivitySimpleCameraBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull TextView backBtn,
            @androidx.annotation.NonNull RelativeLayout bottomContainer, @androidx.annotation.NonNull RoundRectTextView finishBtn,
            @androidx.annotation.NonNull View pBtn, @androidx.annotation.NonNull View pBtn2, @androidx.annotation.NonNull TextView retryBtn,
            @androidx.annotation.NonNull RelativeLayout rootLayout, @androidx.annotation.NonNull SurfaceView surfaceView,
            @androidx.annotation.NonNull ImageView switchBtn) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bottomContainer = bottomContainer;
        this.finishBtn = finishBtn;
        this.pBtn = pBtn;
        this.pBtn2 = pBtn2;
        this.retryBtn = retryBtn;
        this.rootLayout = rootLayout;
        this.surfaceView = surfaceView;
        this.switchBtn = switchBtn;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivitySimpleCameraBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the returned root is detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivitySimpleCameraBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching is requested, so the parent only supplies layout
        // params during inflation. Attaching is done by the addView below, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_simple_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivitySimpleCameraBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is assigned before each lookup, so when the labeled block is left early it still
        // holds the id that was not found. The first absent id in this order is the one reported.
        int id;
        missingId: {
            id = R.id.back_btn;
            // findChildViewById returns null when no view in the tree has the id. The cast throws
            // ClassCastException if a view with this id exists but has another type.
            TextView backBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            RelativeLayout bottomContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.finish_btn;
            RoundRectTextView finishBtn = (RoundRectTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (finishBtn == null) {
                break missingId;
            }

            id = R.id.p_btn;
            // pBtn and pBtn2 are kept as plain View, so no cast applies and any view class is
            // accepted under these ids.
            View pBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pBtn == null) {
                break missingId;
            }

            id = R.id.p_btn2;
            View pBtn2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pBtn2 == null) {
                break missingId;
            }

            id = R.id.retry_btn;
            TextView retryBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (retryBtn == null) {
                break missingId;
            }

            // The root is cast rather than searched for, and id is not updated here, so a failure
            // on the next lookup reports surfaceview. A root that is not a RelativeLayout throws
            // ClassCastException at this cast.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.surfaceview;
            SurfaceView surfaceView = (SurfaceView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.switch_btn;
            ImageView switchBtn = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (switchBtn == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null.
            return new ActivitySimpleCameraBinding((RelativeLayout) rootView, backBtn, bottomContainer,
                    finishBtn, pBtn, pBtn2, retryBtn, rootLayout, surfaceView, switchBtn);
        }
        // getResourceName turns the numeric id into its resource name for the message. The local
        // String can share the block label's name because Java keeps labels in a separate
        // namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
