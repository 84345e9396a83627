/*
 * Provides a property delegate that keeps a Fragment value in its arguments Bundle under the
 * property's name. Reading returns null when there are no arguments or the key is absent.
 */
package app.delegate

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <U : Any> fragmentArgument(): ReadWriteProperty<Fragment, U?> =
    object : ReadWriteProperty<Fragment, U?> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Fragment, property: KProperty<*>): U? {
            val args = thisRef.arguments
            return args?.get(property.name) as U?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: U?) {

            // Creates an empty Bundle first, so requireArguments below cannot throw.
            if (thisRef.arguments == null)
                thisRef.arguments = bundleOf()

            val args = thisRef.requireArguments()
            args.putAll(bundleOf(property.name to value))
        }
    }
