/*
 * This routes to the tools page by its path through ARouter.
 */
package app.router

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.JvmStatic

/**
 * 工具页面的路由类
 */
object ToolsActivityRouter {
    // 工具页面
    private const val toolsPath = "/activity/tools"

    /**
     * With JvmStatic, Java code can call this without going through INSTANCE.
     */
    @JvmStatic
    fun openToolsActivity(context: Context) {
        ARouter.getInstance().build(toolsPath).navigation(context)
    }
}
