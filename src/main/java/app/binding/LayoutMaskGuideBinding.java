/*
 * Holds the three child views of a guide overlay layout: an image, a slide hint text and a
 * ShapeTextView. bind looks them up in order, records which id it is trying, and throws naming the
 * first one absent. inflate feeds bind a freshly inflated layout and attaches it to a parent only
 * on request.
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

import com.hjq.shape.view.ShapeTextView;
import com.evrodor.doctor.R;

public final class LayoutMaskGuideBinding implements ViewBinding {
    @NonNull
    public final ImageView ivGuide;
    @NonNull
    public final TextView leftSlideTv;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ShapeTextView tvGuide;

    public LayoutMaskGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGuide, @NonNull TextView leftSlideTv, @NonNull ShapeTextView tvGuide) {
        this.rootView = rootView;
        this.ivGuide = ivGuide;
        this.leftSlideTv = leftSlideTv;
        this.tvGuide = tvGuide;
    }

    @NonNull
    public static LayoutMaskGuideBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.iv_guide;
        // Each later lookup runs only once the earlier one returned a view, so at most one missing
        // id is reported per call.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_guide);
        if (imageView != null) {
            id = R.id.left_slide_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.left_slide_tv);
            if (textView != null) {
                id = R.id.tv_guide;
                ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tv_guide);
                if (shapeTextView != null) {
                    // The RelativeLayout cast happens only after all children are found, so a
                    // wrong root type surfaces as ClassCastException only when the children are
                    // present.
                    return new LayoutMaskGuideBinding((RelativeLayout) view, imageView, textView, shapeTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutMaskGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMaskGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is given the parent but told not to attach; the view joins viewGroup only
        // through the addView below, which requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.layout_mask_guide, viewGroup, false);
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
