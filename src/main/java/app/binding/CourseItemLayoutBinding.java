/*
 * Holds a list item layout whose RelativeLayout root contains one CheckBox found under the id cb.
 * inflate and bind both end with a holder that exposes that CheckBox, or throw a
 * NullPointerException if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

public final class CourseItemLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final CheckBox checkBox;

    public CourseItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; parent only supplies layout params. A null parent
        // with attachToParent true throws in addView.
        View root = inflater.inflate(R.layout.course_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup the block has one exit path: a null CheckBox leaves id as R.id.cb
        // for the message below. The RelativeLayout cast throws if the root is another type.
        missingId: {
            id = R.id.cb;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            return new CourseItemLayoutBinding((RelativeLayout) rootView, checkBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
