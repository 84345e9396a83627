/*
 * Wraps the icon-title row layout: a RelativeLayout root holding a title icon, a title text, a
 * question-mark icon and a right-arrow icon. bind looks up the four children in the order
 * iv_question_icon, iv_right, iv_title_icon, tv_title. It builds the holder only when all four are
 * present, and otherwise throws with the first missing name. inflate and inflateAttached inflate
 * the layout without attaching it, attach it on request and finish in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class ViewIconTitleBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * 问号图标
     */
    @NonNull
    public final ImageView questionIcon;

    /**
     * 右箭头图标
     */
    @NonNull
    public final ImageView rightIcon;

    /**
     * 标题图标
     */
    @NonNull
    public final ImageView titleIcon;

    /**
     * 标题
     */
    @NonNull
    public final TextView title;

    /**
     * Parameters carry the layout's id-style names and are stored under shorter field names; for
     * example, ivRight becomes rightIcon and tvTitle becomes title.
     */
    public ViewIconTitleBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivQuestionIcon,
            @NonNull ImageView ivRight,
            @NonNull ImageView ivTitleIcon,
            @NonNull TextView tvTitle) {
        root = rootView;
        questionIcon = ivQuestionIcon;
        rightIcon = ivRight;
        titleIcon = ivTitleIcon;
        title = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewIconTitleBinding bind(@NonNull View rootView) {
        int id = R.id.iv_question_icon;
        ImageView ivQuestionIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivQuestionIcon != null) {
            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight != null) {
                id = R.id.iv_title_icon;
                ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
                if (ivTitleIcon != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // The three ImageView arguments must stay in constructor order (question,
                        // right, title icon). Swapping them compiles but binds the wrong views.
                        return new ViewIconTitleBinding(
                                (RelativeLayout) rootView,
                                ivQuestionIcon,
                                ivRight,
                                ivTitleIcon,
                                tvTitle);
                    }
                }
            }
        }
        // If, say, the question and right icons resolve but iv_title_icon does not, id still holds
        // iv_title_icon and the message names it.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ViewIconTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ViewIconTitleBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the root is added by the
        // explicit addView rather than by the inflater.
        View root = inflater.inflate(R.layout.view_icon_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
