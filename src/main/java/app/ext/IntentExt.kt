/*
 * These reified extensions start the activity class T from a Context, an Activity or a Fragment.
 * buildIntent runs on the new Intent before it is sent, so extras set there travel with it, and
 * bundle is passed as the start options rather than as extras.
 */
package app.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * 启动 Activity，可通过 buildIntent 传递 extra
 */
inline fun <reified T> Context.launchActivity(bundle: Bundle? = null, buildIntent: Intent.() -> Unit = {}) {
    startActivity(Intent(this, T::class.java).apply {
        buildIntent()
    }, bundle)
}

/**
 * 以 requestCode 启动 Activity，可通过 buildIntent 传递 extra
 */
inline fun <reified T> Activity.launchActivityForResult(requestCode: Int = -1, bundle: Bundle? = null, buildIntent: Intent.() -> Unit = {}) {
    // The default requestCode of -1 is negative, so the platform delivers no result back unless a
    // non-negative code is given.
    startActivityForResult(Intent(this, T::class.java).apply {
        buildIntent()
    }, requestCode, bundle)
}

inline fun <reified T> Fragment.launchActivityForResult(requestCode: Int = -1, bundle: Bundle? = null, buildIntent: Intent.() -> Unit = {}) {
    // requireContext throws if the fragment is not attached.
    startActivityForResult(Intent(requireContext(), T::class.java).apply {
        buildIntent()
    }, requestCode, bundle)
}
