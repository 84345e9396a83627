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

/**
 * Holds every view of activity_simple_camera that has a required id. Instances come from bind,
 * which either finds all of them or throws.
 */
public final class ActivitySimpleCameraBinding implements k5.b_2 {
    @j.o0_2
    public final RelativeLayout rootView;
    @j.o0_2
    public final TextView backBtn;
    @j.o0_2
    public final RelativeLayout bottomContainer;
    @j.o0_2
    public final RoundRectTextView finishBtn;
    @j.o0_2
    public final View pBtn;
    @j.o0_2
    public final View pBtn2;
    @j.o0_2
    public final TextView retryBtn;
    @j.o0_2
    public final RelativeLayout rootLayout;
    @j.o0_2
    public final SurfaceView surfaceView;
    @j.o0_2
    public final ImageView switchBtn;

    /**
     * Stores the views as given with no checks. Only bind verifies that each one is present.
     */
    public ActivitySimpleCameraBinding(@j.o0_2 RelativeLayout rootView, @j.o0_2 TextView backBtn,
            @j.o0_2 RelativeLayout bottomContainer, @j.o0_2 RoundRectTextView finishBtn,
            @j.o0_2 View pBtn, @j.o0_2 View pBtn2, @j.o0_2 TextView retryBtn,
            @j.o0_2 RelativeLayout rootLayout, @j.o0_2 SurfaceView surfaceView,
            @j.o0_2 ImageView switchBtn) {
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
    @j.o0_2
    public RelativeLayout getRoot() {
        return rootView;
    }

    @j.o0_2
    public static ActivitySimpleCameraBinding inflate(@j.o0_2 LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @j.o0_2
    public static ActivitySimpleCameraBinding inflate(@j.o0_2 LayoutInflater inflater, @j.q0_2 ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root itself when asked, so bind gets the inflated
        // root rather than the parent. If attachToParent is true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_simple_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j.o0_2
    public static ActivitySimpleCameraBinding bind(@j.o0_2 View rootView) {
        int id;
        missingId: {
            id = R.id.back_btn;
            // id is set before each lookup so that a null result makes the exception name the
            // first missing view, in this check order.
            TextView backBtn = (TextView) k5.c_2.a(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            RelativeLayout bottomContainer = (RelativeLayout) k5.c_2.a(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.finish_btn;
            RoundRectTextView finishBtn = (RoundRectTextView) k5.c_2.a(rootView, id);
            if (finishBtn == null) {
                break missingId;
            }

            id = R.id.p_btn;
            // Kept as a plain View with no cast, so the layout may use any view type for this id.
            View pBtn = k5.c_2.a(rootView, id);
            if (pBtn == null) {
                break missingId;
            }

            id = R.id.p_btn2;
            View pBtn2 = k5.c_2.a(rootView, id);
            if (pBtn2 == null) {
                break missingId;
            }

            id = R.id.retry_btn;
            TextView retryBtn = (TextView) k5.c_2.a(rootView, id);
            if (retryBtn == null) {
                break missingId;
            }

            // rootLayout is the root itself, not a child lookup, so it needs no null check. A root
            // that is not a RelativeLayout fails here with ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.surfaceview;
            SurfaceView surfaceView = (SurfaceView) k5.c_2.a(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.switch_btn;
            ImageView switchBtn = (ImageView) k5.c_2.a(rootView, id);
            if (switchBtn == null) {
                break missingId;
            }

            return new ActivitySimpleCameraBinding((RelativeLayout) rootView, backBtn, bottomContainer,
                    finishBtn, pBtn, pBtn2, retryBtn, rootLayout, surfaceView, switchBtn);
        }
        // Reached only through a break. getResourceName throws Resources.NotFoundException if the
        // id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
