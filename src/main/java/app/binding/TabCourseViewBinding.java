/*
 * Binds a course tab view whose whole layout is a single TextView. inflate builds it and passes it
 * to bind, which looks nothing up by id and wraps the root directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * 课程 tab
 */
public final class TabCourseViewBinding implements ViewBinding {
    @NonNull
    public final TextView root;
    /**
     * The same object as root, since the layout has no children and bind passes the root for both
     * fields.
     */
    @NonNull
    public final TextView tabView;

    public TabCourseViewBinding(@NonNull TextView rootView, @NonNull TextView tabView) {
        this.root = rootView;
        this.tabView = tabView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static TabCourseViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabCourseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so bind always gets the TextView itself; a given parent only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.layout_tab_course_view, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabCourseViewBinding bind(@NonNull View rootView) {
        // An explicit null check, because there is no id lookup here that would fail first on a
        // null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout root to be a TextView; any other type throws
        // ClassCastException.
        TextView tabView = (TextView) rootView;

        return new TabCourseViewBinding((TextView) rootView, tabView);
    }
}
