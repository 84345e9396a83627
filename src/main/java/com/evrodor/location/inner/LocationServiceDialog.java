/*
 * Tells the user that location service is off and offers to open the system location settings,
 * reusing PromptDialog's layout and views with fixed texts. open() builds the dialog, stores the
 * caller's listener and shows it. The positive button starts the settings screen and then reports
 * BUTTON_POSITIVE; the negative button reports BUTTON_NEGATIVE; both then close the dialog.
 */
package com.evrodor.location.inner;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.location.ResourceIds;

/**
 * Same layout with fixed texts. Its own onClick replaces the parent's, so only buttonListener is
 * called; a listener passed to setClickListener is ignored.
 */
public class LocationServiceDialog extends AppSettingsDialog.PromptDialog implements View.OnClickListener {

    public DialogInterface.OnClickListener buttonListener;

    public LocationServiceDialog(Context context) {
        super(context);
        messageView.setText("定位服务未开启");
        titleView.setText("打开定位服务，获取更多信息");
        negativeButton.setText("取消");
        positiveButton.setText("开启定位");
        setCancelable(false);
    }

    /**
     * clickListener may be null; the dialog still opens settings and dismisses, it just reports
     * nothing.
     */
    public static void open(Activity activity, DialogInterface.OnClickListener clickListener) {
        LocationServiceDialog dialog = new LocationServiceDialog(activity);
        dialog.buttonListener = clickListener;
        dialog.show();
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (v.getId() == ResourceIds.DrawableRes.fourthDrawable) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Started with plain startActivity, so no result comes back; the caller learns only
            // that the button was tapped.
            getContext().startActivity(intent);
            if (buttonListener != null) {
                buttonListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }

        } else {
            if (buttonListener != null) {
                buttonListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }
        }
        dismissIfShowing();
    }
}
