/*
 * Binds item_layout_invite_activity, whose root is a ShapeLinearLayout from the com.hjq.shape
 * library. The root holds a ShapeView, a ShapeRelativeLayout, a RemoteImageView and two
 * AppCompatTextViews. bind fetches the five children in order and builds the binding only when all
 * are present; otherwise it throws, naming the first missing id. inflate creates the root without
 * attaching it, adds it to the parent on request, and then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeView;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public final class InviteActivityItemBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;
    @NonNull
    public final ShapeView itemBottom;
    @NonNull
    public final ShapeRelativeLayout itemHeader;
    @NonNull
    public final RemoteImageView ivActivity;
    @NonNull
    public final AppCompatTextView tvActivityDesc;
    @NonNull
    public final AppCompatTextView tvActivityName;

    public InviteActivityItemBinding(@NonNull ShapeLinearLayout shapeLinearLayout, @NonNull ShapeView shapeView, @NonNull ShapeRelativeLayout shapeRelativeLayout, @NonNull RemoteImageView remoteImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = shapeLinearLayout;
        this.itemBottom = shapeView;
        this.itemHeader = shapeRelativeLayout;
        this.ivActivity = remoteImageView;
        this.tvActivityDesc = appCompatTextView;
        this.tvActivityName = appCompatTextView2;
    }

    @NonNull
    public static InviteActivityItemBinding bind(@NonNull View view) {
        // Seeding i with the first id means that a failure on the very first lookup still reports
        // item_bottom.
        int i = R.id.item_bottom;
        ShapeView shapeView = (ShapeView) ViewBindings.findChildViewById(view, R.id.item_bottom);
        if (shapeView != null) {
            i = R.id.item_header;
            ShapeRelativeLayout shapeRelativeLayout = (ShapeRelativeLayout) ViewBindings.findChildViewById(view, R.id.item_header);
            if (shapeRelativeLayout != null) {
                i = R.id.iv_activity;
                RemoteImageView remoteImageView = (RemoteImageView) ViewBindings.findChildViewById(view, R.id.iv_activity);
                if (remoteImageView != null) {
                    i = R.id.tv_activity_desc;
                    // Cast to AppCompatTextView rather than TextView, so the layout must declare
                    // that class or a subclass of it at this id.
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_activity_desc);
                    if (appCompatTextView != null) {
                        i = R.id.tv_activity_name;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_activity_name);
                        if (appCompatTextView2 != null) {
                            // The root is cast to ShapeLinearLayout last; a layout with a
                            // different root type throws ClassCastException here.
                            return new InviteActivityItemBinding((ShapeLinearLayout) view, shapeView, shapeRelativeLayout, remoteImageView, appCompatTextView, appCompatTextView2);
                        }
                    }
                }
            }
        }
        // Only one id is ever reported, because the nested checks stop at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static InviteActivityItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, giving a detached root with no layout params derived
        // from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static InviteActivityItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item root that bind casts; with
        // true and a parent, inflate would return the parent instead.
        View inflate = layoutInflater.inflate(R.layout.item_layout_invite_activity, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup whenever attachToParent is true; the add happens before
            // bind, so a bind failure leaves the view attached.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ShapeLinearLayout getRoot() {
        return this.rootView;
    }
}
