/*
 * Holds typed references to the item_certified_func layout: a LinearLayout root with a CheckBox
 * from the rey material library and a TextView for the name. inflate builds the tree and hands it
 * to bind, which finds cb first and then func_name. It throws a NullPointerException naming the
 * first id that is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class CertifiedFuncItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final CheckBox cb;

    @androidx.annotation.NonNull
    public final TextView funcName;

    public CertifiedFuncItemBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull CheckBox cb,
            @androidx.annotation.NonNull TextView funcName) {
        this.rootView = rootView;
        this.cb = cb;
        this.funcName = funcName;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static CertifiedFuncItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CertifiedFuncItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned unattached because false is always passed. It is added to parent by
        // hand only when attachToParent is set, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_certified_func, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CertifiedFuncItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view id being looked up, so a missing view can be reported by name.
        int id;
        // Breaking out leaves id set to the lookup that failed, so the code after the block can
        // name it. For example, a tree with cb but no func_name reports the resource name of
        // R.id.func_name.
        missingId: {
            id = R.id.cb;
            CheckBox cb = ViewBindings.findChildViewById(rootView, id);
            if (cb == null) {
                break missingId;
            }

            id = R.id.func_name;
            TextView funcName = ViewBindings.findChildViewById(rootView, id);
            if (funcName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a tree with a different root type fails
            // here with ClassCastException.
            return new CertifiedFuncItemBinding((LinearLayout) rootView, cb, funcName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
