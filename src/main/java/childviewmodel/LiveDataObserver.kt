/*
 * Adds two LiveData observe helpers that split each emitted response into a callback for usable
 * data and a fallback callback for everything else.
 */
package childviewmodel

import androidx.lifecycle.LifecycleOwner
import childmodule.ChildDynamicModuleWrapper
import childmodule.OrderedEntry
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData

/**
 * Calls nonData only when the response succeeded, its data is a ChildDynamicModuleWrapper, and
 * that wrapper's data is non-null. Otherwise it calls nullData.
 */
fun <T : OrderedEntry> DMutableLiveData<T>.observeDynamic(
    owner: LifecycleOwner,
    nonData: (T) -> Unit,
    nullData: () -> Unit
) {
    // Each failed check calls nullData and returns from the lambda, so exactly one of the two
    // callbacks runs per emission.
    this.observe(owner){
        if (!it.isSuccessDataNotNull()) {
            nullData.invoke()
            return@observe
        }
        val response = it.nonNullData
        val dynamicData = response.data
        if (dynamicData !is ChildDynamicModuleWrapper<*>) {
            nullData.invoke()
            return@observe
        }
        // run with a labeled return acts as an early exit; nonData still receives the whole
        // response, not the unwrapped data.
        dynamicData.data ?: run {
            nullData.invoke()
            return@observe
        }
        nonData(response)
    }
}

/**
 * Looser than observeDynamic: any non-null data counts, and its type is not checked.
 */
fun <T : OrderedEntry> DMutableLiveData<T>.observeWrapped(
    owner: LifecycleOwner,
    nonData: (T) -> Unit,
    nullData: () -> Unit
) {
    this.observe(owner){
        if (!it.isSuccessDataNotNull()) {
            nullData.invoke()
            return@observe
        }
        val response = it.nonNullData
        response.data ?: run {
            nullData.invoke()
            return@observe
        }
        nonData(response)
    }
}
