package router

import android.content.Context
import app.media.PageRouter
import app.module.function.FunctionManager
import app.router.PathRouter

/**
 * Opens a function tile by its code: the route path that basedata/function/getPathAndCodeRelate
 * maps to the code (FunctionManager), else the tile's own url. A mapped path that is no route (a
 * screen's class name, which the access gate matches) opens the tile's url too.
 */
object FunctionRouter {

    @JvmStatic
    fun openWithCode(context: Context, functionCode: String?, functionUrl: String?) {
        val path = functionCode?.let { FunctionManager.instance.findFunctionPath(it) }?.functionPath
        if (path != null && path.startsWith("/")) {
            PathRouter.buildRoute(path).open(context)
        } else {
            PageRouter.openUrl(context, functionUrl)
        }
    }
}
