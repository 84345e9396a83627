/*
 * Confirmation dialog that shows a phone number, optionally labelled with a title. Confirming
 * opens the system dialer with that number filled in. Pressing either button closes the dialog.
 * The static helpers build and show the dialog in one call, and showServiceCall uses the fixed
 * service number.
 */
package com.evrodor.common.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evrodor.common.util.StringUtils;
import com.evrodor.doctor.R;

import app.dialog6.LifecycleDialog;

import app.util3.ToastUtils;

import tracking.ClickTracker;
import tracking.TrackClick;
public class ServiceCallDialog extends LifecycleDialog implements View.OnClickListener {

    /**
     * The dashed display form; dashes are removed before dialing.
     */
    public static final String SERVICE_PHONE = "400-555-0123";

    public String phone;

    public ServiceCallDialog(Context context, String title, String phone) {
        super(context, R.style.AlertDialog);
        setContentView(R.layout.base_dialog_confirm_call);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        TextView phoneInfo = (TextView) findViewById(R.id.phone_info);
        // With no title, the line shows only the phone number and is hidden if the number is
        // empty. With a title, it reads "title：phone" using a full-width colon.
        if (TextUtils.isEmpty(title)) {
            phoneInfo.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
            phoneInfo.setText(phone);
        } else {
            phoneInfo.setVisibility(View.VISIBLE);
            phoneInfo.setText(String.format("%s：%s", title, phone));
        }
        this.phone = phone;
    }

    public static void show(Context context, String title, String phone) {
        new ServiceCallDialog(context, title, phone).show();
    }

    public static void showServiceCall(Activity activity) {
        // The title means "customer service phone".
        new ServiceCallDialog(activity, "客服电话", SERVICE_PHONE).show();
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        int viewId = v.getId();
        if (viewId == R.id.submit) {
            // An empty number shows a toast, "cannot dial, please try again later", instead of
            // opening the dialer.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShortToast("无法拨号,请稍后再试！");
            } else {
                try {
                    // Dashes and invisible characters are stripped, so 400-555-0123 becomes
                    // tel:4005550123.
                    String dialNumber = StringUtils.removeInvisibleChars(phone.replaceAll("-", ""));
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dialNumber));
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast("无法拨号,请稍后再试！");
                }
            }
        }
        // Runs for every click, cancel included, so each button closes the dialog.
        dismissIfShowing();
    }

}
