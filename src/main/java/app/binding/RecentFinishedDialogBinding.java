/*
 * Holds typed references to the dialog_recent_finished layout: a close ImageView, three
 * LinearLayout containers, a RelativeLayout title row, three TextViews and a MaxHeightRecycleView
 * task list. inflate builds the tree from that layout and passes it to bind, which resolves all
 * nine children by id in field order. The holder is constructed only if every lookup succeeds. The
 * first failure stops the remaining lookups and raises a NullPointerException carrying that id's
 * resource name. getRoot returns the outer LinearLayout that contains everything else.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.MaxHeightRecycleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class RecentFinishedDialogBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView closeBtn;

    @androidx.annotation.NonNull
    public final LinearLayout taskContentView;

    @androidx.annotation.NonNull
    public final LinearLayout taskDialogAreaView;

    @androidx.annotation.NonNull
    public final TextView taskDialogClxTitle;

    @androidx.annotation.NonNull
    public final RelativeLayout taskDialogClxTitleLayout;

    @androidx.annotation.NonNull
    public final TextView taskDialogSubTitle;

    @androidx.annotation.NonNull
    public final TextView taskDialogTitle;

    @androidx.annotation.NonNull
    public final LinearLayout taskDialogView;

    /**
     * The task list has the base widget package's MaxHeightRecycleView type, so the view with the
     * task_list id must be that class or a subclass.
     */
    @androidx.annotation.NonNull
    public final MaxHeightRecycleView taskList;

    /**
     * The constructor only stores what it is given and checks nothing. Non-null fields depend on
     * bind, or on any other caller, passing found views.
     */
    public RecentFinishedDialogBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull ImageView closeBtn, @androidx.annotation.NonNull LinearLayout taskContentView,
            @androidx.annotation.NonNull LinearLayout taskDialogAreaView, @androidx.annotation.NonNull TextView taskDialogClxTitle,
            @androidx.annotation.NonNull RelativeLayout taskDialogClxTitleLayout,
            @androidx.annotation.NonNull TextView taskDialogSubTitle, @androidx.annotation.NonNull TextView taskDialogTitle,
            @androidx.annotation.NonNull LinearLayout taskDialogView, @androidx.annotation.NonNull MaxHeightRecycleView taskList) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.taskContentView = taskContentView;
        this.taskDialogAreaView = taskDialogAreaView;
        this.taskDialogClxTitle = taskDialogClxTitle;
        this.taskDialogClxTitleLayout = taskDialogClxTitleLayout;
        this.taskDialogSubTitle = taskDialogSubTitle;
        this.taskDialogTitle = taskDialogTitle;
        this.taskDialogView = taskDialogView;
        this.taskList = taskList;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static RecentFinishedDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RecentFinishedDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching and makes it return the dialog's own root.
        // Manual attachment below requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_recent_finished, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RecentFinishedDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view id being looked up, so a missing view can be reported by name.
        int id;
        // Each lookup sets id first, so on a break the code after this block knows which of the
        // nine views was missing. For example, if only task_dialog_title is absent, the six
        // lookups before it succeed and the message names R.id.task_dialog_title.
        missingId: {
            id = R.id.close_btn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.task_content_view;
            LinearLayout taskContentView = ViewBindings.findChildViewById(rootView, id);
            if (taskContentView == null) {
                break missingId;
            }

            id = R.id.task_dialog_area_view;
            LinearLayout taskDialogAreaView = ViewBindings.findChildViewById(rootView, id);
            if (taskDialogAreaView == null) {
                break missingId;
            }

            // The generic lookup casts to the declared type at assignment. A view with this id
            // that is not a TextView therefore causes ClassCastException rather than the
            // missing-view error.
            id = R.id.task_dialog_clx_title;
            TextView taskDialogClxTitle = ViewBindings.findChildViewById(rootView, id);
            if (taskDialogClxTitle == null) {
                break missingId;
            }

            id = R.id.task_dialog_clx_title_layout;
            RelativeLayout taskDialogClxTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskDialogClxTitleLayout == null) {
                break missingId;
            }

            id = R.id.task_dialog_sub_title;
            TextView taskDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (taskDialogSubTitle == null) {
                break missingId;
            }

            id = R.id.task_dialog_title;
            TextView taskDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (taskDialogTitle == null) {
                break missingId;
            }

            id = R.id.task_dialog_view;
            LinearLayout taskDialogView = ViewBindings.findChildViewById(rootView, id);
            if (taskDialogView == null) {
                break missingId;
            }

            id = R.id.task_list;
            // This is the last lookup; reaching past it means all nine children were found.
            MaxHeightRecycleView taskList = ViewBindings.findChildViewById(rootView, id);
            if (taskList == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which must match the layout's top element.
            return new RecentFinishedDialogBinding((LinearLayout) rootView, closeBtn,
                    taskContentView, taskDialogAreaView, taskDialogClxTitle,
                    taskDialogClxTitleLayout, taskDialogSubTitle, taskDialogTitle, taskDialogView,
                    taskList);
        }
        // This runs only after a break. getResourceName resolves the saved id into a readable name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
