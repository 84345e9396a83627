package app.ext

/**
 * This class represents a value which may or may not be present.
 * 可能存在也可能不存在的值
 */
sealed class Maybe<out T>
