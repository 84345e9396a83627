package app.ext

import android.app.Activity
import androidx.viewbinding.ViewBinding

/** Shows the binding's root as the content of the activity it was inflated for. */
fun ViewBinding.setup() {
    (root.context as Activity).setContentView(root)
}
