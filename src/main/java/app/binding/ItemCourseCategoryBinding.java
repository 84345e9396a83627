/*
 * Binds item_course_category, a LinearLayout row that holds a rey material CheckBox, two
 * ImageViews and a TextView. inflate produces the row and passes it to bind. bind finds the four
 * children by id in order and throws NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

public final class ItemCourseCategoryBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final CheckBox cbCheck;
    /**
     * ivDelete and ivEdit are both ImageView, so only their ids keep them apart.
     */
    @androidx.annotation.NonNull
    public final ImageView ivDelete;
    @androidx.annotation.NonNull
    public final ImageView ivEdit;
    @androidx.annotation.NonNull
    public final TextView tvCategoryName;

    /**
     * ivDelete comes before ivEdit in the parameter list. Passing them swapped compiles silently
     * and would mix up the two fields.
     */
    public ItemCourseCategoryBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull CheckBox cbCheck, @androidx.annotation.NonNull ImageView ivDelete, @androidx.annotation.NonNull ImageView ivEdit,
            @androidx.annotation.NonNull TextView tvCategoryName) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.tvCategoryName = tvCategoryName;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemCourseCategoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the row is returned detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemCourseCategoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here. The explicit addView below does
        // the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_course_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemCourseCategoryBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // The lookup order is cb_check, iv_delete, iv_edit, tv_category_name. For example, if
        // iv_edit and tv_category_name are both absent, the message names iv_edit.
        missingId: {
            id = R.id.cb_check;
            // The cast is to the rey material CheckBox, so a platform CheckBox under cb_check
            // throws ClassCastException.
            CheckBox cbCheck = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cbCheck == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.tv_category_name;
            TextView tvCategoryName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryName == null) {
                break missingId;
            }

            // Reached only after all four lookups succeeded. The root must be a LinearLayout, or
            // the cast throws.
            return new ItemCourseCategoryBinding((LinearLayout) rootView, cbCheck, ivDelete, ivEdit,
                    tvCategoryName);
        }
        // The failing id is turned into its resource name so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
