/*
 * Activity base that hands photo picking to a PhotoPickDelegate and forwards activity results to
 * it. The delegate is created in onCreate, so picker is null until then and the pick and count
 * methods only work after that.
 */
package com.evrodor.doctor.module.base.photopicker;

import android.content.Intent;
import android.os.Bundle;

import app.photo.PhotoPickDelegate;

import com.evrodor.doctor.module.base.ui.ActionBarActivity;

import java.util.ArrayList;

import photopicker.PhotoItem;
import photopicker.PhotoPicker;

public class PhotoPickActivity extends ActionBarActivity implements PhotoPicker.PhotoPickCallback {

    public PhotoPickDelegate picker;

    public void onPhotoCountChanged(int count) {
        picker.notifyCountChanged(count);
    }

    public void pickPhotos(int count, int requestCode) {
        picker.pickPhotos(count, requestCode);
    }

    @Override
    public void onPhotosPicked(int requestCode, ArrayList<PhotoItem> list) {

    }

    /**
     * Same as startPick with type 2.
     */
    public void startDefaultPick() {
        picker.startPick(2);
    }

    public void startPick(int type) {
        picker.startPick(type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, so the base class handles the result first and then the delegate
        // receives every result.
        picker.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = new PhotoPickDelegate(this);
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }
}
