/*
 * Creates a typed holder for the overdue-notice success layout, whose only looked-up child is the
 * records button. inflate and inflateAttached both inflate the layout without attaching it, add it
 * to the parent if asked, and finish in bind. bind finds the button below the root and throws if
 * it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ActivityNextPlanOverdueNoticeSuccessBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final LinearLayout root;

    /**
     * 查看记录按钮
     */
    @NonNull
    public final RoundRectTextView recordsButton;

    public ActivityNextPlanOverdueNoticeSuccessBinding(@NonNull LinearLayout rootView, @NonNull RoundRectTextView recordsBtn) {
        root = rootView;
        recordsButton = recordsBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityNextPlanOverdueNoticeSuccessBinding bind(@NonNull View rootView) {
        // The lookup searches under rootView, so the button must be a descendant of the view
        // passed in, not that view itself.
        int id = R.id.records_btn;
        RoundRectTextView recordsBtn = ViewBindings.findChildViewById(rootView, id);
        if (recordsBtn == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to LinearLayout, so bind only accepts a view hierarchy whose top view
        // is a LinearLayout.
        return new ActivityNextPlanOverdueNoticeSuccessBinding(
                (LinearLayout) rootView,
                recordsBtn);
    }

    @NonNull
    public static ActivityNextPlanOverdueNoticeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateAttached with no parent, so the layout's root gets no layout params
        // derived from a parent.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ActivityNextPlanOverdueNoticeSuccessBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                                              @Nullable ViewGroup parent,
                                                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_next_plan_overdue_notice_success, parent, false);
        // When this is true, parent must be non-null, since the root is added by this explicit
        // addView rather than by the inflater.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
