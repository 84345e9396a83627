/*
 * Turns a DataCallback into a callbackFlow producer. Each callback sends one Result, a success or
 * a ResponseThrowable failure, and then closes the channel, which ends the flow.
 */
package app.ext

import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.net.ResponseThrowable
import kotlinx.coroutines.channels.ProducerScope

internal class ContinuationCallback<T>(
    private val producer: ProducerScope<Result<T>>
) : DataCallback<T>() {
    override fun onError(code: String?, msg: String?) {
        val apiResult = Result.failure<T>(ResponseThrowable(code, msg))
        producer.trySend(apiResult)
        producer.close()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(data: T?) {
        // A null data still arrives as a success holding null, through the unchecked cast.
        val apiResult = Result.success(data as T)
        producer.trySend(apiResult)
        producer.close()
    }
}
