/*
 * A fixed location-services prompt that reuses ConfirmDialog's layout and buttons but replaces its
 * click handling. Submit opens the system location settings, and either button dismisses the
 * dialog.
 */
package com.evrodor.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.R;

public class LocationSettingsDialog extends AppSettingsDialog.ConfirmDialog implements View.OnClickListener {

    public LocationSettingsDialog(Context context) {
        super(context);
        this.titleView.setText("定位服务未开启");
        this.contentView.setText("打开定位服务，获取更多信息");
        this.cancelButton.setText("取消");
        this.submitButton.setText("开启定位");
    }

    public static void showLocationDialog(Activity context) {
        new LocationSettingsDialog(context).show();

    }

    /**
     * Overrides the parent handler, so no DialogInterface listener is called; the buttons still
     * reach this method because the parent constructor registered this object on them.
     */
    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (v.getId() == R.id.submit) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            getContext().startActivity(intent);
        }
        dismissIfShowing();

    }
}
