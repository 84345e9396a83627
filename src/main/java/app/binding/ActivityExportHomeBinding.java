/*
 * Wraps the activity_export_home layout in typed references: a LinearLayout root and eight
 * required children, two of them RoundRectTextView and six TextView. Either inflate overload
 * builds the view tree and hands it to bind. bind resolves every child by ID and builds the
 * binding only when all eight exist. Otherwise it throws, naming the first missing ID. All fields
 * are final and set once, so each instance describes exactly one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

/** ViewBinding class for `activity_export_home`. */
public final class ActivityExportHomeBinding implements ViewBinding {
    /**
     * Same object getRoot returns; bind casts the passed view to LinearLayout, so the layout's top
     * element must be that type.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RoundRectTextView confirmBtn;

    @NonNull
    public final TextView courseTv;

    @NonNull
    public final RoundRectTextView dotBubbleTv;

    @NonNull
    public final TextView downloadManagementBtn;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final TextView exportTitleTv;

    @NonNull
    public final TextView orderRuleType;

    @NonNull
    public final TextView startTime;

    /**
     * Stores the views without checking them; bind is the path that guarantees none of them is
     * null.
     */
    public ActivityExportHomeBinding(
            @NonNull LinearLayout rootView,
            @NonNull RoundRectTextView confirmBtn,
            @NonNull TextView courseTv,
            @NonNull RoundRectTextView dotBubbleTv,
            @NonNull TextView downloadManagementBtn,
            @NonNull TextView endTime,
            @NonNull TextView exportTitleTv,
            @NonNull TextView orderRuleType,
            @NonNull TextView startTime) {
        this.root = rootView;
        this.confirmBtn = confirmBtn;
        this.courseTv = courseTv;
        this.dotBubbleTv = dotBubbleTv;
        this.downloadManagementBtn = downloadManagementBtn;
        this.endTime = endTime;
        this.exportTitleTv = exportTitleTv;
        this.orderRuleType = orderRuleType;
        this.startTime = startTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityExportHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExportHomeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while attaching is
        // done by hand below. When attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_export_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExportHomeBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; a failed lookup breaks out with it still set, and the code
        // after the block reports it.
        int id;
        missingId: {
            // Lookups run in this fixed order, so only the first absent view is named. For
            // example, with course_tv and end_time both missing, the break happens at course_tv
            // and id stays R.id.course_tv.
            id = R.id.confirm_btn;
            RoundRectTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.course_tv;
            TextView courseTv = ViewBindings.findChildViewById(rootView, id);
            if (courseTv == null) {
                break missingId;
            }

            id = R.id.dot_bubble_tv;
            RoundRectTextView dotBubbleTv = ViewBindings.findChildViewById(rootView, id);
            if (dotBubbleTv == null) {
                break missingId;
            }

            id = R.id.download_management_btn;
            TextView downloadManagementBtn = ViewBindings.findChildViewById(rootView, id);
            if (downloadManagementBtn == null) {
                break missingId;
            }

            id = R.id.end_time;
            TextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.export_title_tv;
            TextView exportTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (exportTitleTv == null) {
                break missingId;
            }

            id = R.id.order_rule_type;
            TextView orderRuleType = ViewBindings.findChildViewById(rootView, id);
            if (orderRuleType == null) {
                break missingId;
            }

            id = R.id.start_time;
            TextView startTime = ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ActivityExportHomeBinding((LinearLayout) rootView, confirmBtn, courseTv,
                    dotBubbleTv, downloadManagementBtn, endTime, exportTitleTv, orderRuleType,
                    startTime);
        }
        // getResourceName gives the full name, such as package:id/course_tv, so the message
        // pinpoints the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
