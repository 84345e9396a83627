/*
 * Two public stubs that ignore their context argument and always throw
 * UnsupportedOperationException when called.
 */
package app.util4

/**
 * 仅供私有使用的存根函数，任何调用都会抛出异常。
 */
@Suppress("UNUSED_PARAMETER")
fun privateOnlyFirst(context: Any?) {
    throw UnsupportedOperationException("This function can only be used privately")
}

/**
 * Same behaviour as privateOnlyFirst.
 */
@Suppress("UNUSED_PARAMETER")
fun privateOnlySecond(context: Any?) {
    throw UnsupportedOperationException("This function can only be used privately")
}
