/*
 * Base for describing an activity launch. Subclasses build the Intent from the input and turn the
 * result code and data into the output. getSynchronousResult returns null by default, meaning no
 * immediate result.
 */
package norleto

import android.content.Context
import android.content.Intent

/**
 * 继承此类来实现指定 Intent 的制作和 result 的解析
 */
abstract class ActivityResultContract<I, O> {
    /**
     * 创建一个新的 [Intent]
     */
    abstract fun createIntent(context: Context, input: I): Intent

    open fun getSynchronousResult(
        context: Context,
        input: I
    ): ResultHolder<O>? {
        return null
    }

    /**
     * 解析 result
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    class ResultHolder<T>(val value: T)
}
