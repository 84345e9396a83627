/*
 * A deprecated sealed outcome: Success holds a value, Failure holds a Throwable, and Loading marks
 * pending work.
 */
package app.base.usecase

@Deprecated("using Result", ReplaceWith("Result"))
sealed class UseCaseResult<out R> {
    /**
     * 成功
     */
    data class Success<out T>(val result: T) : UseCaseResult<T>()

    /**
     * 失败
     */
    data class Failure(val exception: Throwable) : UseCaseResult<Nothing>() {

        override fun toString(): String {
            // Uses RequestFailedException's msg, then the exception's message, then the cause's
            // message as text, which reads "null" when there is none.
            return when (exception) {
                is RequestFailedException -> exception.msg ?: "接口错误"
                else -> exception.message ?: exception.cause?.message.toString()
            }
        }
    }

    /**
     * 加载中
     */
    object Loading : UseCaseResult<Nothing>()

    /**
     * Null for Failure and Loading.
     */
    fun getOrNull(): R? {
        return (this as? Success)?.result
    }
}
