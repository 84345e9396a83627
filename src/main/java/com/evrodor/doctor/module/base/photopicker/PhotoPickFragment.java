/*
 * Fragment counterpart of the picking base: it owns a PhotoPickDelegate and passes picks, count
 * updates and activity results through it. The delegate is created in onContentViewCreated rather
 * than at construction. Until the content view exists, picker stays null and the pick, count and
 * result methods would throw. The layout is the action bar content view.
 */
package com.evrodor.doctor.module.base.photopicker;

import android.content.Intent;
import android.view.View;

import com.evrodor.doctor.R;

import app.photo.PhotoPickDelegate;

import app.share.StatisticsFragment;

import androidx.annotation.Nullable;
import java.util.ArrayList;

import photopicker.PhotoItem;
import photopicker.PhotoPicker;

public class PhotoPickFragment extends StatisticsFragment implements PhotoPicker.PhotoPickCallback {

    public PhotoPickDelegate picker;

    public void startPick(int type) {
        picker.startPick(type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.action_bar_content_view;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // Created here each time the content view is built, replacing any earlier delegate.
        picker = new PhotoPickDelegate(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for this fragment reach the delegate after the base class has handled them.
        picker.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    public void onPhotoCountChanged(int count) {
        picker.notifyCountChanged(count);
    }

    public void pickPhotos(int count, int requestCode) {
        picker.pickPhotos(count, requestCode);
    }

    @Override
    public void onPhotosPicked(int requestCode, ArrayList<PhotoItem> list) {

    }

    public void startDefaultPick() {
        // Same as startPick with type 2.
        picker.startPick(2);
    }
}
