/*
 * Holds typed references to every view of one task row: a gradient progress bar, an icon, several
 * texts and an action button. inflate builds the layout without attaching it, optionally adds it
 * to a parent, and passes it to bind. bind looks the seven children up one after another and fails
 * on the first one absent. All fields are final, so each holder stays tied to the views of one
 * inflated row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.cynelin.ui.widget.GradientProgressView;

public final class DalraNixTaskItemBinding implements ViewBinding {
    @NonNull
    public final TextView dalraNixTaskDate;
    @NonNull
    public final TextView dalraNixTaskDesc;
    @NonNull
    public final GradientProgressView dalraNixTaskProgressBar;
    @NonNull
    public final TextView dalraNixTaskProgressText;
    @NonNull
    public final TextView dalraNixTaskTitle;
    @NonNull
    public final RemoteImageView ivDalraNixTaskIcon;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RoundRectTextView tvDalraNixTaskButton;

    /**
     * Fields are assigned as given and the constructor checks nothing, so bind is the path that
     * guarantees every view is present.
     */
    public DalraNixTaskItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView dalraNixTaskDate, @NonNull TextView dalraNixTaskDesc, @NonNull GradientProgressView dalraNixTaskProgressBar, @NonNull TextView dalraNixTaskProgressText, @NonNull TextView dalraNixTaskTitle, @NonNull RemoteImageView ivDalraNixTaskIcon, @NonNull RoundRectTextView tvDalraNixTaskButton) {
        this.rootView = rootView;
        this.dalraNixTaskDate = dalraNixTaskDate;
        this.dalraNixTaskDesc = dalraNixTaskDesc;
        this.dalraNixTaskProgressBar = dalraNixTaskProgressBar;
        this.dalraNixTaskProgressText = dalraNixTaskProgressText;
        this.dalraNixTaskTitle = dalraNixTaskTitle;
        this.ivDalraNixTaskIcon = ivDalraNixTaskIcon;
        this.tvDalraNixTaskButton = tvDalraNixTaskButton;
    }

    @NonNull
    public static DalraNixTaskItemBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.growth_equity_task_date;
        // The lookups run in a fixed order and each is reached only if the previous one found its
        // view, so a layout lacking several children reports just the first of them.
        TextView dalraNixTaskDate = (TextView) ViewBindings.findChildViewById(view, R.id.growth_equity_task_date);
        if (dalraNixTaskDate != null) {
            id = R.id.growth_equity_task_desc;
            TextView dalraNixTaskDesc = (TextView) ViewBindings.findChildViewById(view, R.id.growth_equity_task_desc);
            if (dalraNixTaskDesc != null) {
                id = R.id.growth_equity_task_progress_bar;
                // The progress bar is cast to the app's own widget type; a view of another class
                // under this id would throw ClassCastException rather than the missing-view error.
                GradientProgressView gradientProgressView = (GradientProgressView) ViewBindings.findChildViewById(view, R.id.growth_equity_task_progress_bar);
                if (gradientProgressView != null) {
                    id = R.id.growth_equity_task_progress_text;
                    TextView dalraNixTaskProgressText = (TextView) ViewBindings.findChildViewById(view, R.id.growth_equity_task_progress_text);
                    if (dalraNixTaskProgressText != null) {
                        id = R.id.growth_equity_task_title;
                        TextView dalraNixTaskTitle = (TextView) ViewBindings.findChildViewById(view, R.id.growth_equity_task_title);
                        if (dalraNixTaskTitle != null) {
                            id = R.id.iv_growth_equity_task_icon;
                            RemoteImageView remoteImageView = (RemoteImageView) ViewBindings.findChildViewById(view, R.id.iv_growth_equity_task_icon);
                            if (remoteImageView != null) {
                                id = R.id.tv_growth_equity_task_button;
                                RoundRectTextView roundRectTextView = (RoundRectTextView) ViewBindings.findChildViewById(view, R.id.tv_growth_equity_task_button);
                                if (roundRectTextView != null) {
                                    // The root is cast to RelativeLayout, so bind only accepts a
                                    // view of that type or a subclass as its argument.
                                    return new DalraNixTaskItemBinding((RelativeLayout) view, dalraNixTaskDate, dalraNixTaskDesc, gradientProgressView, dalraNixTaskProgressText, dalraNixTaskTitle, remoteImageView, roundRectTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, so the message names the exact child that was null;
        // for example, if the title lookup fails, id equals R.id.growth_equity_task_title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DalraNixTaskItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and never attaches, leaving the caller to place the returned root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DalraNixTaskItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater gets the parent but is told not to attach; the view is added below only
        // when asked, and attachToParent true needs a non-null viewGroup because addView is called
        // on it directly.
        View root = layoutInflater.inflate(R.layout.item_growth_equity_task, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
