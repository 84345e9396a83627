/*
 * Shows the error message passed in the "data" extra and offers an appeal button that opens the
 * service call dialog.
 */
package com.evrodor.doctor.module.login.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evrodor.common.widget.ServiceCallDialog;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import tracking.ClickTracker;
import tracking.TrackClick;
/**
 * 类描述：用户异常的提示页
 */
@Route(path = "/user/activity/user_error")
public class UserErrorActivity extends ActionBarActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_error);
        setTitle(R.string.user_error_title);
        // getStringExtra returns null when the extra is missing, and TextView shows null as empty
        // text.
        String errorMessage = getIntent().getStringExtra("data");
        TextView messageView = findViewById(R.id.error_message);
        messageView.setText(errorMessage);
        findViewById(R.id.appeal_btn).setOnClickListener(new View.OnClickListener() {
            @TrackClick
            @Override
            public void onClick(View view) {
                // The click is tracked before the dialog opens.
                ClickTracker.trackViewOnClick(view);
                ServiceCallDialog.showServiceCall(UserErrorActivity.this);
            }
        });
    }
}
