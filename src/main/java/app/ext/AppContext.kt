/*
 * Keeps the Application and a wrapper of it themed with DoctorAppTheme, both set by init, and
 * serves them along with the package version code and name. The application, themeContext and
 * context getters throw UninitializedPropertyAccessException until init has run, so init must be
 * called before any of them.
 */
package app.ext

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.pm.PackageInfoCompat
import com.evrodor.doctor.R

object AppContext {

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Evaluated once, when the object is first initialized, so it tells whether that first access
     * ran on the main thread, not whether the current caller does.
     */
    @JvmField
    val isMainThread = Looper.getMainLooper() == Looper.myLooper()

    private var applicationOrNull: Application? = null

    @JvmStatic
    val application: Application
        get() = applicationOrNull ?: throw UninitializedPropertyAccessException("请先调用[AppContext.init]方法进行初始化")

    private var themeContextOrNull: ContextThemeWrapper? = null

    @JvmStatic
    val themeContext: ContextThemeWrapper
        get() = themeContextOrNull ?: throw UninitializedPropertyAccessException("请先调用[AppContext.init]方法进行初始化")

    @JvmStatic
    val context: Context
        get() = applicationOrNull ?: throw UninitializedPropertyAccessException("请先调用[AppContext.init]方法进行初始化")

    @JvmStatic
    val versionCode: Int
        get() = PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(
                context.packageName,
                0
            )
        ).toInt()

    @JvmStatic
    val versionName: String
        get() {
            // Non-null asserted, so this throws if the package info has no versionName.
            return context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).versionName!!
        }

    @JvmStatic
    fun init(context: Application) {
        this.applicationOrNull = context
        this.themeContextOrNull = ContextThemeWrapper(context, R.style.DoctorAppTheme)
    }
}
