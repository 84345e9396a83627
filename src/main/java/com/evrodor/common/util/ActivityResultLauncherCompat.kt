package com.evrodor.common.util

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * Registers an activity-result contract when it is built (before the activity starts) and hands
 * each result to the callback given with that launch.
 */
class ActivityResultLauncherCompat<I, O>(activity: ComponentActivity, contract: ActivityResultContract<I, O?>) {

    private var callback: ((O?) -> Unit)? = null

    private val launcher: ActivityResultLauncher<I> = activity.registerForActivityResult(contract) { result ->
        callback?.invoke(result)
        callback = null
    }

    fun launch(input: I, callback: (O?) -> Unit) {
        this.callback = callback
        launcher.launch(input)
    }
}
