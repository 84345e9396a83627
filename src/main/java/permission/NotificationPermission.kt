/*
 * Declares the notification permission with its label and purpose, using a plain string rather
 * than a Manifest constant.
 */
package permission

/**
 * 通知栏权限
 */
class NotificationPermission : Permission() {
    override val permissions: List<String>
        get() = mutableListOf("android.permission.NOTIFICATION_SERVICE")


    override val label: String
        get() = "通知栏"

    override val description: String
        get() = "用于接收医生端消息推送通知"

}
