/*
 * Binds the layout_identifying_code layout: a RelativeLayout root with a LinearLayout container
 * and a PwdEditText. bind looks up container_et and then et. It either returns a binding holding
 * both or throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.login.ui.verifycodeview.PwdEditText;

public final class LayoutIdentifyingCodeBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout containerEt;

    @NonNull
    public final PwdEditText pwdEt;

    /**
     * The constructor parameter et is stored as pwdEt, matching the view that bind finds under the
     * id et.
     */
    public LayoutIdentifyingCodeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout containerEt, @NonNull PwdEditText et) {
        this.root = rootView;
        this.containerEt = containerEt;
        this.pwdEt = et;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutIdentifyingCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIdentifyingCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters to the new root. addView below attaches it,
        // so a null parent fails when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_identifying_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIdentifyingCodeBinding bind(@NonNull View rootView) {
        int id;
        // If container_et is missing, id stays container_et; if only et is missing, id is et.
        // Either way the block falls through to the error path.
        missingId: {
            id = R.id.container_et;
            LinearLayout containerEt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerEt != null) {
                id = R.id.et;
                PwdEditText pwdEt = (PwdEditText) ViewBindings.findChildViewById(rootView, id);
                if (pwdEt != null) {
                    return new LayoutIdentifyingCodeBinding((RelativeLayout) rootView, containerEt, pwdEt);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
