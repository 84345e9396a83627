/*
 * Provides typed access to the item_certificate_select layout, whose ShapeLinearLayout root also
 * serves as the selectedView field. bind looks up five children by id in a fixed order: check box,
 * image grid, selected-view group, name text and tip text. It throws a NullPointerException naming
 * the first one missing. Because selectedView is taken from the root rather than searched for, it
 * never causes a failure and always refers to the same object as root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.certificate.person.widget.CertificateImgGridView;

public final class ItemCertificateSelectBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout root;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final CertificateImgGridView imgGridView;

    @NonNull
    public final LinearLayoutCompat llSelectedViewGroup;

    /**
     * Same instance as root, so changes made through one are visible through the other.
     */
    @NonNull
    public final ShapeLinearLayout selectedView;

    @NonNull
    public final TextView tvSelectedName;

    @NonNull
    public final TextView tvTipBtn;

    /**
     * Callers building this directly should pass the root twice, as rootView and selectedView, to
     * keep the two fields on one object as bind does.
     */
    public ItemCertificateSelectBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull CheckBox checkBox, @NonNull CertificateImgGridView imgGridView,
            @NonNull LinearLayoutCompat llSelectedViewGroup,
            @NonNull ShapeLinearLayout selectedView, @NonNull TextView tvSelectedName,
            @NonNull TextView tvTipBtn) {
        this.root = rootView;
        this.checkBox = checkBox;
        this.imgGridView = imgGridView;
        this.llSelectedViewGroup = llSelectedViewGroup;
        this.selectedView = selectedView;
        this.tvSelectedName = tvSelectedName;
        this.tvTipBtn = tvTipBtn;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCertificateSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCertificateSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params; attachment waits for attachToParent,
        // and true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_certificate_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCertificateSelectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if check_box and img_grid_view exist but ll_selected_view_group does not, the
        // break leaves id at R.id.ll_selected_view_group and the name and tip texts are never
        // searched.
        missingId: {
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.img_grid_view;
            CertificateImgGridView imgGridView = ViewBindings.findChildViewById(rootView, id);
            if (imgGridView == null) {
                break missingId;
            }

            id = R.id.ll_selected_view_group;
            LinearLayoutCompat llSelectedViewGroup = ViewBindings.findChildViewById(rootView, id);
            if (llSelectedViewGroup == null) {
                break missingId;
            }

            // The root is cast here instead of being looked up, since the lookup helper searches
            // only below rootView. A root of another type therefore throws ClassCastException
            // before tv_selected_name and tv_tip_btn are searched.
            ShapeLinearLayout selectedView = (ShapeLinearLayout) rootView;

            id = R.id.tv_selected_name;
            TextView tvSelectedName = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedName == null) {
                break missingId;
            }

            id = R.id.tv_tip_btn;
            TextView tvTipBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvTipBtn == null) {
                break missingId;
            }

            // This cast repeats the earlier one and cannot fail once that one has passed.
            return new ItemCertificateSelectBinding((ShapeLinearLayout) rootView, checkBox,
                    imgGridView, llSelectedViewGroup, selectedView, tvSelectedName, tvTipBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
