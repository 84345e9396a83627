/*
 * Binds large_item_function, a FrameLayout-rooted item holding two RemoteImageView fields, a
 * RoundRectTextView and two TextViews. bind resolves the five children in a fixed order. It either
 * returns them together with the root or throws for the first id it does not find. The inflate
 * overloads create the layout and route it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class FunctionItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RemoteImageView ivIcon;
    @NonNull
    public final RemoteImageView supIcon;
    @NonNull
    public final RoundRectTextView supText;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvName;

    public FunctionItemBinding(@NonNull FrameLayout frameLayout, @NonNull RemoteImageView remoteImageView, @NonNull RemoteImageView remoteImageView2, @NonNull RoundRectTextView roundRectTextView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = frameLayout;
        this.ivIcon = remoteImageView;
        this.supIcon = remoteImageView2;
        this.supText = roundRectTextView;
        this.tvDesc = textView;
        this.tvName = textView2;
    }

    @NonNull
    public static FunctionItemBinding bind(@NonNull View view) {
        // i tracks the current id; a layout lacking only tv_desc passes the first three lookups
        // and fails on the fourth, with tv_desc named in the message.
        int i = R.id.iv_icon;
        RemoteImageView remoteImageView = (RemoteImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (remoteImageView != null) {
            i = R.id.sup_icon;
            RemoteImageView remoteImageView2 = (RemoteImageView) ViewBindings.findChildViewById(view, R.id.sup_icon);
            if (remoteImageView2 != null) {
                i = R.id.sup_text;
                RoundRectTextView roundRectTextView = (RoundRectTextView) ViewBindings.findChildViewById(view, R.id.sup_text);
                if (roundRectTextView != null) {
                    i = R.id.tv_desc;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_desc);
                    if (textView != null) {
                        i = R.id.tv_name;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                        if (textView2 != null) {
                            // The root must be a FrameLayout; this cast runs only after all five
                            // children are found.
                            return new FunctionItemBinding((FrameLayout) view, remoteImageView, remoteImageView2, roundRectTextView, textView, textView2);
                        }
                    }
                }
            }
        }
        // getResourceName maps the int id in i back to a readable name for the exception text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FunctionItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FunctionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Created detached; the optional parent only supplies layout params until addView below.
        View inflate = layoutInflater.inflate(R.layout.large_item_function, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null on this path.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
