/*
 * Binds item_select_category, a LinearLayout holding a LabelsView and two TextViews. bind looks
 * the three children up in order and throws a NullPointerException naming the first absent id. On
 * success it returns them with the root. inflate creates the layout unattached, optionally adds it
 * to a parent, and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;
import com.evrodor.widget.label.LabelsView;

public final class SelectCategoryItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LabelsView labelsView;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView title;

    public SelectCategoryItemBinding(@NonNull LinearLayout linearLayout, @NonNull LabelsView labelsView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.labelsView = labelsView;
        this.subTitle = textView;
        this.title = textView2;
    }

    @NonNull
    public static SelectCategoryItemBinding bind(@NonNull View view) {
        // i starts at the first id so that even an immediate miss on labels_view is reported by
        // name.
        int i = R.id.labels_view;
        LabelsView labelsView = (LabelsView) ViewBindings.findChildViewById(view, R.id.labels_view);
        if (labelsView != null) {
            i = R.id.sub_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.sub_title);
            if (textView != null) {
                // The title id constant comes from com.youth.banner.R rather than the app's R, and
                // that same constant is used both for the lookup and, through i, for the failure
                // message.
                i = com.youth.banner.R.id.title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, com.youth.banner.R.id.title);
                if (textView2 != null) {
                    // The root is cast to LinearLayout last, after all three children are found.
                    return new SelectCategoryItemBinding((LinearLayout) view, labelsView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SelectCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SelectCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so the returned view is the item root that bind searches and casts.
        View inflate = layoutInflater.inflate(R.layout.item_select_category, viewGroup, false);
        if (attachToParent) {
            // attachToParent true requires a non-null viewGroup; the add happens before bind runs.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
