/*
 * Dialog action for saving the long-pressed preview image. Confirming asks for permission through
 * PhotoPreviewGrantAction, and saving passes the bitmap of the adapter's primaryImage to
 * ImageUtils.saveBitmapAsync.
 */
package com.evrodor.doctor.module.base.photopicker;

import android.graphics.drawable.BitmapDrawable;

import app.photo.PhotoPreviewGrantAction;

import com.evrodor.common.util.ImageUtils;
import com.evrodor.common.widget.SimpleAlertDialog;

import permission.dsl.PermissionRequester;

/**
 * 保存图片
 */
public class SaveImageAction extends SimpleAlertDialog.DialogListener {

    private final PhotoPreviewActivity.PreviewPagerAdapter adapter;

    public SaveImageAction(final PhotoPreviewActivity.PreviewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onOkClick() {
        PermissionRequester.getInstance().with(adapter.getActivity())
                .request(new PhotoPreviewGrantAction(this));
        return super.onOkClick();
    }

    private void saveCurrentImage() {
        // The cast assumes the drawable is a BitmapDrawable, as setImageBitmap produces.
        ImageUtils.saveBitmapAsync(adapter.getActivity(), ((BitmapDrawable) adapter.primaryImage.getDrawable()).getBitmap(), false);
    }

    /**
     * Static entry to the private save, so code holding only the action can run the save.
     */
    public static void saveImage(SaveImageAction action) {
        action.saveCurrentImage();
    }
}
