package app.ext

/**
 * The absent instance.
 */
object Absent : Maybe<Nothing>()
