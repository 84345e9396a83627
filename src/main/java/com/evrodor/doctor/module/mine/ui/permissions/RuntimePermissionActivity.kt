/*
 * Lists which of five runtime permissions the app currently holds. onCreate sets the layout and
 * wires the lazily found list to the adapter. Each onResume rechecks every permission, so the list
 * updates after the user returns from system settings. Only granted permissions are shown. When
 * none are granted, the empty view offers a button that opens the app's permission settings.
 */
package com.evrodor.doctor.module.mine.ui.permissions

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ext.getDimensionPixelSize
import app.ext.getString3
import com.evrodor.common.widget.EmptyView
import com.evrodor.common.widget.list.LazyListView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import com.evrodor.doctor.module.mine.ui.adapter.PermissionAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import permission.CameraPermission
import permission.LocationPermission
import permission.MicrophonePermission
import permission.NotificationPermission
import permission.Permission
import permission.StoragePermission
import com.hjq.permissions.XXPermissions
import widget.decoration.LineDividerDecoration

/**
 * 系统权限管理
 */
@Route(path = "/mine/activity/system_permissions_manager")
class RuntimePermissionActivity : ActionBarActivity() {

    /**
     * These lazy lookups need setContentView to have run first, which onCreate does before
     * setupList touches them.
     */
    private val permissionListView: LazyListView by lazy { findViewById<LazyListView>(R.id.rv_permission)!! }
    /**
     * Gives the emptyView getter its own JVM name, so it is not emitted as getEmptyView.
     */
    @get:JvmName("getPermissionEmptyView")
    private val emptyView: EmptyView by lazy { findViewById<EmptyView>(R.id.empty_view)!! }
    private val permissionAdapter: PermissionAdapter by lazy { PermissionAdapter() }

    private fun checkPermissions() {
        // The order here sets the row order. A device granting only camera and storage shows
        // storage first, then camera.
        val list = listOf<Permission>(
            LocationPermission(), StoragePermission(), MicrophonePermission(),
            CameraPermission(), NotificationPermission()
        )
            .asSequence()
            .filter {
                it.isGranted(this)
            }
            .toList()
        if (list.isEmpty()) {
            emptyView.setErrorActionWithLabel(R.drawable.prompt_empty, null, getString3(R.string.to_system_setting)) {
                XXPermissions.startPermissionActivity(this)
            }
        } else {
            emptyView.showContent()
            permissionAdapter.replaceItems(list)
        }
    }


    private fun setupList() {
        permissionListView.layoutManager = LinearLayoutManager(this)
        permissionListView.addItemDecoration(LineDividerDecoration(this, getDimensionPixelSize(R.dimen.dp_30)))
        permissionListView.isNestedScrollingEnabled = false
        permissionListView.adapter = permissionAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_runtime_permission)
        setTitle(R.string.system_permissions_manager)
        setupList()

    }

    /**
     * Rechecking here rather than in onCreate picks up grants or revocations made in system
     * settings while this screen was in the background.
     */
    override fun onResume() {
        super.onResume()
        checkPermissions()
    }
}
