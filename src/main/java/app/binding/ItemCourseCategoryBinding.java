package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

/**
 * Holds the four required views of item_course_category. bind either finds all of them or throws.
 */
public final class ItemCourseCategoryBinding implements k5.b_2 {
    @j.o0_2
    public final LinearLayout rootView;
    @j.o0_2
    public final CheckBox cbCheck;
    @j.o0_2
    public final ImageView ivDelete;
    @j.o0_2
    public final ImageView ivEdit;
    @j.o0_2
    public final TextView tvCategoryName;

    public ItemCourseCategoryBinding(@j.o0_2 LinearLayout rootView,
            @j.o0_2 CheckBox cbCheck, @j.o0_2 ImageView ivDelete, @j.o0_2 ImageView ivEdit,
            @j.o0_2 TextView tvCategoryName) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.tvCategoryName = tvCategoryName;
    }

    @Override
    @j.o0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @j.o0_2
    public static ItemCourseCategoryBinding inflate(@j.o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @j.o0_2
    public static ItemCourseCategoryBinding inflate(@j.o0_2 LayoutInflater inflater, @j.q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then adds the root itself when requested, so bind always sees the
        // inflated root. A null parent with attachToParent set to true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_course_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j.o0_2
    public static ItemCourseCategoryBinding bind(@j.o0_2 View rootView) {
        int id;
        missingId: {
            // id is stored before each lookup so a failed lookup leaves it naming the missing view
            // in the exception.
            id = R.id.cb_check;
            CheckBox cbCheck = (CheckBox) k5.c_2.a(rootView, id);
            if (cbCheck == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = (ImageView) k5.c_2.a(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = (ImageView) k5.c_2.a(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.tv_category_name;
            TextView tvCategoryName = (TextView) k5.c_2.a(rootView, id);
            if (tvCategoryName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemCourseCategoryBinding((LinearLayout) rootView, cbCheck, ivDelete, ivEdit,
                    tvCategoryName);
        }
        // Reached only through a break. getResourceName throws Resources.NotFoundException if the
        // id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
