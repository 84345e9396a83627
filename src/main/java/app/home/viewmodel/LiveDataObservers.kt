package app.home.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData
import home2.HomeDynamicModuleWrapper
import home2.HomeListItemData

/**
 * Each emission calls exactly one callback. nonData runs only on success data that is a
 * HomeDynamicModuleWrapper with non-null data. Any other case, including another data type, goes
 * to nullData.
 */
fun DMutableLiveData<HomeListItemData>.dynamicWrapObserver(
    owner: LifecycleOwner,
    nonData: (HomeListItemData) -> Unit,
    nullData: () -> Unit
) {
    observe(owner) {
        if (it.isSuccessDataNotNull) {
            val d = (it.nonNullData.data as? HomeDynamicModuleWrapper<*>)
            if (d == null) {
                nullData.invoke()
            } else {
                if (d.data != null) {
                    nonData.invoke(it.nonNullData)
                } else {
                    nullData.invoke()
                }
            }
        } else {
            nullData.invoke()
        }
    }
}

/**
 * Same contract as dynamicWrapObserver, but any non-null data counts, whatever its type.
 */
fun DMutableLiveData<HomeListItemData>.wrapObserver(
    owner: LifecycleOwner,
    nonData: (HomeListItemData) -> Unit,
    nullData: () -> Unit
) {
    observe(owner) {
        if (it.isSuccessDataNotNull) {
            if (it.nonNullData.data != null) {
                nonData.invoke(it.nonNullData)
            } else {
                nullData.invoke()
            }
        } else {
            nullData.invoke()
        }
    }
}
