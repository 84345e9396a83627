/*
 * Binds the outpatient qualification certification view. This is a ShapeLinearLayout holding a
 * certificate image grid, title, description, required-marker and example texts, and an upload
 * divider line. bind treats the root itself as the agreementUpload field and finds the six
 * children by id; the inflate overloads just load the layout and delegate to bind. A missing child
 * ends in a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.certificate.person.widget.CertificateImgGridView;

public final class CertificateQualificationBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * Not looked up separately: bind passes the root view in this slot, so this field and rootView
     * are the same object.
     */
    @NonNull
    public final ShapeLinearLayout agreementUpload;

    @NonNull
    public final CertificateImgGridView gridView;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvMust;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ShapeTextView tvViewExample;

    @NonNull
    public final View uploadLine;

    public CertificateQualificationBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeLinearLayout agreementUpload, @NonNull CertificateImgGridView gridView,
            @NonNull TextView tvDescription, @NonNull TextView tvMust, @NonNull TextView tvTitle,
            @NonNull ShapeTextView tvViewExample, @NonNull View uploadLine) {
        this.rootView = rootView;
        this.agreementUpload = agreementUpload;
        this.gridView = gridView;
        this.tvDescription = tvDescription;
        this.tvMust = tvMust;
        this.tvTitle = tvTitle;
        this.tvViewExample = tvViewExample;
        this.uploadLine = uploadLine;
    }

    @NonNull
    public static CertificateQualificationBinding bind(@NonNull View rootView) {
        // The root doubles as the agreementUpload view; this cast throws ClassCastException before
        // any lookup if the layout's root is some other type.
        ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) rootView;
        // i is advanced to each id before its nested lookup, so when a lookup returns null,
        // control falls out of the nesting with i naming that view. Example: grid_view and
        // tv_description are found but tv_must is absent, which leaves i at tv_must, and the
        // message ends with its resource name.
        int i = R.id.grid_view;
        CertificateImgGridView gridView = ViewBindings.findChildViewById(rootView, R.id.grid_view);
        if (gridView != null) {
            i = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description);
            if (tvDescription != null) {
                i = R.id.tv_must;
                TextView tvMust = ViewBindings.findChildViewById(rootView, R.id.tv_must);
                if (tvMust != null) {
                    i = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                    if (tvTitle != null) {
                        i = R.id.tv_view_example;
                        ShapeTextView tvViewExample = ViewBindings.findChildViewById(rootView, R.id.tv_view_example);
                        if (tvViewExample != null) {
                            i = R.id.upload_line;
                            View uploadLine = ViewBindings.findChildViewById(rootView, R.id.upload_line);
                            if (uploadLine != null) {
                                return new CertificateQualificationBinding((ShapeLinearLayout) rootView,
                                        shapeLinearLayout,
                                        gridView,
                                        tvDescription,
                                        tvMust, tvTitle,
                                        tvViewExample,
                                        uploadLine);
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup, since the innermost branch returns; getResourceName
        // turns the numeric id into its package:type/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CertificateQualificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CertificateQualificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation; the view is attached by
        // addView, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.view_outpatient_qualification_certification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }
}
