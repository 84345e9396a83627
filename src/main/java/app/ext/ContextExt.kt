/*
 * Context and View shortcuts for finding the hosting activity, getting a LayoutInflater and the
 * app preferences DataStore, and checking whether an activity is still usable.
 */
package app.ext

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.evrodor.doctor.module.base.ui.BaseActivity

fun Context.findAppCompatActivity(): AppCompatActivity? {
    // An activity is itself a ContextWrapper, so the activity check must come first, or the walk
    // would unwrap past it and return null.
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext.findAppCompatActivity()
        else -> null
    }
}

fun Context.findBaseActivity(): BaseActivity? {
    return when (this) {
        is BaseActivity -> this
        is ContextWrapper -> baseContext.findBaseActivity()
        else -> null
    }
}

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "app_preferences")

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

/**
 * With a root, the inflater attaches the view and returns that root; with null, it returns the
 * view unattached.
 */
fun Context.inflateView(resource: Int, root: ViewGroup?, attachToRoot: Boolean = root != null): View {
    return inflater.inflate(resource, root, attachToRoot)
}

fun BaseActivity?.isActivityGone(): Boolean {
    // A null activity counts as gone, and so does one that is finishing.
    return this == null || isDestroyed || isFinishing
}
