package com.evrodor.doctor.module.base.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds an Integer share type in a LiveData that observers of this ViewModel can watch.
 */
public class SharedViewModel extends ViewModel {
    public final MutableLiveData<Integer> shareTypeLiveData = new MutableLiveData<>();

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setShareType(Integer shareType) {
        shareTypeLiveData.setValue(shareType);
    }
}
