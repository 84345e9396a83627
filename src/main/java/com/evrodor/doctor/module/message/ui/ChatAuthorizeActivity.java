/*
 * Hosts ChatAuthorizeFragment in content_frame under the open-chat title. It is reachable through
 * the router path "/chat/activity/auth", and back simply finishes it.
 */
package com.evrodor.doctor.module.message.ui;

import android.os.Bundle;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
@Route(path = "/chat/activity/auth")
public class ChatAuthorizeActivity extends ActionBarActivity {

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_course);
        setTitle(R.string.open_chat_title);
        getOrCreateFragment(R.id.content_frame, ChatAuthorizeFragment.class, new Bundle());
    }
}
