/*
 * Overrides two methods of l_2 so that, when the SDK check passes, suppressed exceptions are added
 * with Throwable.addSuppressed and read back with getSuppressed; otherwise the superclass handles
 * both. The SDK level is read by reflection once, on first use of ReflectSdkVersion.
 */
package app.jdk7

import nw.l_2

open class Jdk7ThrowableStrategy : l_2() {

    override fun a(cause: Throwable, exception: Throwable) {
        // When the SDK level cannot be read, the check passes, so addSuppressed is used.
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.a(cause, exception)
        }
    }

    override fun d(exception: Throwable): List<Throwable> {
        return if (isSdkAtLeast(19)) {
            exception.suppressed.asList()
        } else {
            super.d(exception)
        }
    }

    /**
     * @param version the version to be compared.
     * @return true if the SDK version is unknown or >= [version].
     */
    fun isSdkAtLeast(version: Int): Boolean {
        val sdkInt = ReflectSdkVersion.sdkInt
        // Example: sdkInt null gives true; sdkInt 18 compared with version 19 gives false.
        return sdkInt == null || sdkInt >= version
    }

    /**
     * 使用保存SDK版本的内部类实现懒加载，这样只有在第一次使用时才会加载类并获取SDK版本号
     */
    object ReflectSdkVersion {
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
