/*
 * Holds typed references to the fragment_create_edit_course_step_one layout: a RelativeLayout
 * root, an inner RelativeLayout and a RecyclerView for the chapter list. inflate builds the tree
 * and passes it to bind, which looks up rl_list_layout and then rv_chapter_list. Both must exist;
 * otherwise a NullPointerException names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class CreateEditCourseStepOneBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final RelativeLayout rlListLayout;

    @androidx.annotation.NonNull
    public final RecyclerView rvChapterList;

    public CreateEditCourseStepOneBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull RelativeLayout rlListLayout, @androidx.annotation.NonNull RecyclerView rvChapterList) {
        this.rootView = rootView;
        this.rlListLayout = rlListLayout;
        this.rvChapterList = rvChapterList;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static CreateEditCourseStepOneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CreateEditCourseStepOneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself. parent only provides layout params unless
        // attachToParent asks for addView, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_create_edit_course_step_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CreateEditCourseStepOneBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view id being looked up, so a missing view can be reported by name.
        int id;
        // id is reassigned before each lookup, so after a break it still identifies the view that
        // was not found.
        missingId: {
            id = R.id.rl_list_layout;
            RelativeLayout rlListLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlListLayout == null) {
                break missingId;
            }

            id = R.id.rv_chapter_list;
            RecyclerView rvChapterList = ViewBindings.findChildViewById(rootView, id);
            if (rvChapterList == null) {
                break missingId;
            }

            // The outer cast targets RelativeLayout, the same type as the inner list layout. A
            // root of another type fails here with ClassCastException.
            return new CreateEditCourseStepOneBinding((RelativeLayout) rootView, rlListLayout,
                    rvChapterList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
