/*
 * A Maybe subtype that holds one value of type T.
 */
package app.ext

class ValueHolder<T>(val value: T) : Maybe<T>()
