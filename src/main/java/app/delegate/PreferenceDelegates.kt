/*
 * Builds a preference-backed delegate using the context held by AppContext.
 */
package app.delegate

import app.ext.AppContext

fun <T : Any> preference(
    defaultValue: T,
    name: String = ""
) = PreferenceProperty(AppContext.context, name, defaultValue)
