package app.ext

import kotlin.math.roundToInt

/**
 * 浮点折半
 */
fun halveFloat(value: Float) = value / 2

/**
 * 整数折半
 */
@JvmName("halveInt")
fun halveFloat(value: Int): Float = (value / 2F)

/**
 * 浮点折半，结果四舍五入
 */
fun roundHalfFloat(value: Float): Int = halveFloat(value).roundToInt()

/**
 * 整数折半，结果四舍五入
 */
@JvmName("roundHalfInt")
fun roundHalfFloat(value: Int) = (value / 2F).roundToInt()
