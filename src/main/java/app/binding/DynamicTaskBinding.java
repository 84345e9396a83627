/*
 * Binds the task layout, whose FrameLayout root holds a certificate view and a task card view,
 * both custom view types. bind looks up the two children in that order and throws with the id of
 * the first one it cannot find. inflate wraps layout inflation around bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.main.module.home.widget.HomeTaskCertificateView;
import com.evrodor.doctor.module.user.widget.TaskCardViewNew;

public final class DynamicTaskBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final HomeTaskCertificateView taskCertifcateView;

    @NonNull
    public final TaskCardViewNew tcvTask;

    public DynamicTaskBinding(@NonNull FrameLayout rootView,
            @NonNull HomeTaskCertificateView taskCertifcateView, @NonNull TaskCardViewNew tcvTask) {
        this.rootView = rootView;
        this.taskCertifcateView = taskCertifcateView;
        this.tcvTask = tcvTask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicTaskBinding bind(@NonNull View rootView) {
        int id;
        // A null from either lookup breaks out with id still set to that lookup, so the exception
        // below names it; on success the method returns from inside the block and never reaches
        // the throw.
        missingId: {
            id = R.id.task_certifcate_view;
            HomeTaskCertificateView taskCertifcateView = ViewBindings.findChildViewById(rootView, id);
            if (taskCertifcateView == null) {
                break missingId;
            }

            id = R.id.tcv_task;
            TaskCardViewNew tcvTask = ViewBindings.findChildViewById(rootView, id);
            if (tcvTask == null) {
                break missingId;
            }

            // Casting the root to FrameLayout requires the layout's top element to be a
            // FrameLayout or a subclass.
            return new DynamicTaskBinding((FrameLayout) rootView, taskCertifcateView, tcvTask);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DynamicTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false applies parent's layout params to the root while
        // returning the root itself, which bind expects; attaching is done afterwards by hand.
        View root = inflater.inflate(R.layout.dynamic_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
