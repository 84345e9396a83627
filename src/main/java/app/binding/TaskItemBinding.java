/*
 * Binds one task row built on a ConstraintLayout: icon, date group, action button, count, tag and
 * title. inflate produces the layout, optionally adds it to a parent, and calls bind. bind
 * resolves the six children in a fixed sequence and aborts with a NullPointerException naming the
 * first absent id. The holder keeps final references, so it stays tied to the views of the one
 * inflated row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class TaskItemBinding implements ViewBinding {
    @NonNull
    public final RemoteImageView ivTaskIcon;
    @NonNull
    public final LinearLayout taskDateGroupView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RoundRectTextView tvTaskButton;
    @NonNull
    public final TextView tvTaskCount;
    @NonNull
    public final ShapeTextView tvTaskTag;
    @NonNull
    public final TextView tvTaskTitle;

    /**
     * tvTaskCount and tvTaskTitle share a type, so swapping them in a call would compile and bind
     * the wrong views.
     */
    public TaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull RemoteImageView ivTaskIcon, @NonNull LinearLayout taskDateGroupView, @NonNull RoundRectTextView tvTaskButton, @NonNull TextView tvTaskCount, @NonNull ShapeTextView tvTaskTag, @NonNull TextView tvTaskTitle) {
        this.rootView = rootView;
        this.ivTaskIcon = ivTaskIcon;
        this.taskDateGroupView = taskDateGroupView;
        this.tvTaskButton = tvTaskButton;
        this.tvTaskCount = tvTaskCount;
        this.tvTaskTag = tvTaskTag;
        this.tvTaskTitle = tvTaskTitle;
    }

    @NonNull
    public static TaskItemBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.iv_task_icon;
        // Each lookup is nested inside the success of the previous one, and the id variable is
        // updated first so a failure can be traced to its view.
        RemoteImageView remoteImageView = (RemoteImageView) ViewBindings.findChildViewById(view, R.id.iv_task_icon);
        if (remoteImageView != null) {
            id = R.id.task_date_group_view;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.task_date_group_view);
            if (linearLayout != null) {
                id = R.id.tv_task_button;
                RoundRectTextView roundRectTextView = (RoundRectTextView) ViewBindings.findChildViewById(view, R.id.tv_task_button);
                if (roundRectTextView != null) {
                    id = R.id.tv_task_count;
                    TextView tvTaskCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_task_count);
                    if (tvTaskCount != null) {
                        id = R.id.tv_task_tag;
                        // The tag is expected to be a ShapeTextView; another view class under
                        // tv_task_tag raises ClassCastException instead of the missing-view error.
                        ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tv_task_tag);
                        if (shapeTextView != null) {
                            id = R.id.tv_task_title;
                            TextView tvTaskTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_task_title);
                            if (tvTaskTitle != null) {
                                // The root cast comes last, so bind requires a ConstraintLayout or
                                // a subclass but checks it only after all children resolve.
                                return new TaskItemBinding((ConstraintLayout) view, remoteImageView, linearLayout, roundRectTextView, tvTaskCount, shapeTextView, tvTaskTitle);
                            }
                        }
                    }
                }
            }
        }
        // For example, if icon, date group and button exist but tv_task_count does not, id is
        // R.id.tv_task_count here and that name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TaskItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TaskItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view joins viewGroup only through the addView below, which needs a non-null
        // viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.item_task, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
