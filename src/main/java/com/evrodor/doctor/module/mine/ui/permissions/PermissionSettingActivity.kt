/*
 * Personal information and permissions hub with two rows. One opens the system permission manager
 * and the other the personal info manager, both through MineRouter.
 */
package com.evrodor.doctor.module.mine.ui.permissions

import android.os.Bundle
import android.view.View
import app.router.MineRouter
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 个人信息与权限管理
 */
@Route(path = "/mine/activity/personal_information_permissions")
class PermissionSettingActivity : ActionBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_setting)
        setTitle(R.string.setting)
        // The !! makes a layout missing either row id fail in onCreate.
        findViewById<View>(R.id.tv_permission_manager)!!.setOnClickListener {
            MineRouter.openSystemPermissionsManager(this)
        }
        findViewById<View>(R.id.tv_personal_info_manager)!!.setOnClickListener {
            MineRouter.openPersonalInfoManager(this)
        }
    }
}
