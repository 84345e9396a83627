/*
 * Maps a nullable Int to a display mode through AppConstants.Gender2.fromValue.
 */
package app.ext

import app.core.AppConstants

fun Int?.toDisplayMode() = AppConstants.Gender2.fromValue(this)
