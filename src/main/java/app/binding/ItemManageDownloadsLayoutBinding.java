/*
 * Gives typed access to the views of one item_manage_downloads_layout row under a ConstraintLayout
 * root: a source text, a download button, an icon, a file name and a text for size and creation
 * date. inflate creates the row and bind finds the five children in declaration order. The holder
 * is built only if every lookup succeeds; otherwise a NullPointerException names the first absent
 * id. The returned object keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ItemManageDownloadsLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView dataSourceFromTv;

    @NonNull
    public final RoundRectTextView downloadBtn;

    @NonNull
    public final RemoteImageView excelIcon;

    @NonNull
    public final TextView fileNameTv;

    @NonNull
    public final TextView fileSizeAndCreateDateTv;

    /**
     * Arguments are stored as given; bind is the only path here that checks they were found.
     */
    public ItemManageDownloadsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dataSourceFromTv, @NonNull RoundRectTextView downloadBtn,
            @NonNull RemoteImageView excelIcon, @NonNull TextView fileNameTv,
            @NonNull TextView fileSizeAndCreateDateTv) {
        this.root = rootView;
        this.dataSourceFromTv = dataSourceFromTv;
        this.downloadBtn = downloadBtn;
        this.excelIcon = excelIcon;
        this.fileNameTv = fileNameTv;
        this.fileSizeAndCreateDateTv = fileSizeAndCreateDateTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemManageDownloadsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemManageDownloadsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; attachment happens separately
        // below, and attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_manage_downloads_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemManageDownloadsLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: for a layout lacking both excel_icon and file_name_tv, the error names only
        // excel_icon, because the break happens at the first null and the later id is never
        // checked.
        missingId: {
            id = R.id.data_source_from_tv;
            TextView dataSourceFromTv = ViewBindings.findChildViewById(rootView, id);
            if (dataSourceFromTv == null) {
                break missingId;
            }

            id = R.id.download_btn;
            RoundRectTextView downloadBtn = ViewBindings.findChildViewById(rootView, id);
            if (downloadBtn == null) {
                break missingId;
            }

            id = R.id.excel_icon;
            // The local's declared type fixes the expected class; if the view under excel_icon is
            // not a RemoteImageView, the assignment throws ClassCastException instead of reaching
            // the null check.
            RemoteImageView excelIcon = ViewBindings.findChildViewById(rootView, id);
            if (excelIcon == null) {
                break missingId;
            }

            id = R.id.file_name_tv;
            TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
            if (fileNameTv == null) {
                break missingId;
            }

            id = R.id.file_size_and_create_date_tv;
            TextView fileSizeAndCreateDateTv = ViewBindings.findChildViewById(rootView, id);
            if (fileSizeAndCreateDateTv == null) {
                break missingId;
            }

            // All five children were found by this point; the root must still be a
            // ConstraintLayout or the cast throws.
            return new ItemManageDownloadsLayoutBinding((ConstraintLayout) rootView, dataSourceFromTv,
                    downloadBtn, excelIcon, fileNameTv, fileSizeAndCreateDateTv);
        }
        // Reached only through a break, so the message always names exactly one id, the first that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
