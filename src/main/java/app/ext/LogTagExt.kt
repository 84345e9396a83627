package app.ext

import android.util.Log

/** Writes the receiver to the debug log under its class name. */
fun Any.logTag() {
    Log.d(javaClass.simpleName, toString())
}
