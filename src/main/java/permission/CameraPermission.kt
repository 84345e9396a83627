/*
 * Declares the camera permission with the label and purpose text shown to users.
 */
package permission

import android.Manifest

/**
 * 相机权限
 */
class CameraPermission : Permission() {
    override val permissions: List<String>
        get() = mutableListOf(Manifest.permission.CAMERA)
    override val label: String
        get() = "相机"
    override val description: String
        get() = "用于用户头像、个人和门诊资质认证上传、制作科普内容、扫码登录智慧门诊及门诊的应用和扫邀请码注册"
}
