package com.evrodor.doctor.module.base.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A MutableLiveData that gives an observer only the values set after it started observing: a value
 * set before (e.g. before a screen was recreated) is not replayed to it.
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {

    private int version = -1;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        final int startVersion = version;
        super.observe(owner, new Observer<T>() {
            private int seenVersion = startVersion;

            @Override
            public void onChanged(T value) {
                if (version > seenVersion) {
                    seenVersion = version;
                    observer.onChanged(value);
                }
            }
        });
    }
}
