/*
 * Wraps the item_layout_investigate_attention_header layout, whose root is itself the TextView.
 * Both fields therefore point at one view, and bind needs no ID lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrodor.doctor.R;

public final class InvestigateAttentionHeaderBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView topTipsTv;

    public InvestigateAttentionHeaderBinding(
            @NonNull TextView rootView,
            @NonNull TextView topTipsTv
    ) {
        this.rootView = rootView;
        this.topTipsTv = topTipsTv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static InvestigateAttentionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvestigateAttentionHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_layout_investigate_attention_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvestigateAttentionHeaderBinding bind(@NonNull View rootView) {
        // This explicit check turns a null argument into an exception labelled rootView, before
        // the cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView topTipsTv = (TextView) rootView;

        // The same TextView is passed as both rootView and topTipsTv. Changes made through either
        // field affect the one view.
        return new InvestigateAttentionHeaderBinding(topTipsTv, topTipsTv);
    }
}
