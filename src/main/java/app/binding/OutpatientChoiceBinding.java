/*
 * Binds fragment_outpatient_admission_choice, a ScrollView root with two required children: an
 * OutpatientAdminCertItemView and a TextView. inflate creates the view and always hands it to
 * bind, which resolves both children by id. If either child cannot be found, bind throws a
 * NullPointerException that names its id, so a returned instance always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.certificate.outpatient.ui.widget.OutpatientAdminCertItemView;

/**
 * 选择门诊
 */
public final class OutpatientChoiceBinding implements ViewBinding {
    /**
     * The ScrollView returned by getRoot; bind casts the given root to this type, so a different
     * root type throws a ClassCastException.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final OutpatientAdminCertItemView certItemView;

    @NonNull
    public final TextView certTitle;

    public OutpatientChoiceBinding(@NonNull ScrollView rootView,
            @NonNull OutpatientAdminCertItemView certItemView, @NonNull TextView certTitle) {
        this.rootView = rootView;
        this.certItemView = certItemView;
        this.certTitle = certTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static OutpatientChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent only lends layout parameters during inflation. Attaching is a separate
     * addView call, which needs parent to be non-null when attachToParent is true.
     */
    @NonNull
    public static OutpatientChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_outpatient_admission_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * cert_item_view is checked before cert_title, so it is the id reported when both are absent.
     * id holds the last id tried and is read only after a break.
     */
    @NonNull
    public static OutpatientChoiceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cert_item_view;
            OutpatientAdminCertItemView certItemView = ViewBindings.findChildViewById(rootView, id);
            if (certItemView == null) {
                break missingId;
            }

            id = R.id.cert_title;
            TextView certTitle = ViewBindings.findChildViewById(rootView, id);
            if (certTitle == null) {
                break missingId;
            }

            // Both lookups succeeded at this point, so the constructor receives non-null children.
            return new OutpatientChoiceBinding((ScrollView) rootView, certItemView, certTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
