/*
 * Gives typed access to the certification info item layout: a RelativeLayout root and five child
 * views held as final fields, so callers avoid repeated id lookups. Either inflate overload loads
 * the layout and hands its root to bind. bind can also be called directly on a view that is
 * already inflated. bind looks up every child by id and throws a NullPointerException naming the
 * first missing one, so a finished binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrodor.common.edittext.ClearEditText;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class CertificationBaseInfoItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView remarkTv;

    @NonNull
    public final ImageView tipsIv;

    @NonNull
    public final ClearEditText valueEt;

    @NonNull
    public final TextView valueTv;

    public CertificationBaseInfoItemBinding(@NonNull RelativeLayout root, @NonNull TextView nameTv,
            @NonNull TextView remarkTv, @NonNull ImageView tipsIv, @NonNull ClearEditText valueEt,
            @NonNull TextView valueTv) {
        this.root = root;
        this.nameTv = nameTv;
        this.remarkTv = remarkTv;
        this.tipsIv = tipsIv;
        this.valueEt = valueEt;
        this.valueTv = valueTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CertificationBaseInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CertificationBaseInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the root take layout params from the parent
        // while attaching is done separately; when attachToParent is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.certification_base_info_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CertificationBaseInfoItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so breaking out leaves id at the child that
        // was not found; lookups run in a fixed order, so if name_tv and value_tv are both absent
        // the error names name_tv.
        missingId: {
            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.remark_tv;
            TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
            if (remarkTv == null) {
                break missingId;
            }

            id = R.id.tips_iv;
            ImageView tipsIv = ViewBindings.findChildViewById(rootView, id);
            if (tipsIv == null) {
                break missingId;
            }

            id = R.id.value_et;
            ClearEditText valueEt = ViewBindings.findChildViewById(rootView, id);
            if (valueEt == null) {
                break missingId;
            }

            id = R.id.value_tv;
            TextView valueTv = ViewBindings.findChildViewById(rootView, id);
            if (valueTv == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type fails
            // here with a ClassCastException, not the missing-view error.
            return new CertificationBaseInfoItemBinding((RelativeLayout) rootView, nameTv, remarkTv,
                    tipsIv, valueEt, valueTv);
        }
        // getResourceName returns the full name in package:type/entry form, which is appended to
        // the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
