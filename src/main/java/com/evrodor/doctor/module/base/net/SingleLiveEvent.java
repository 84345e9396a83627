/*
 * A LiveData that delivers each set or posted value at most once. Setting a value raises a pending
 * flag, and each wrapped observer forwards the change only if it can atomically clear that flag.
 * With several observers only the first one to run gets the value, and an observer added later
 * does not have the last value replayed.
 */
package com.evrodor.doctor.module.base.net;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends DMutableLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super Data<T>> observer) {
        super.observe(owner, new Observer<Data<T>>() {
            @Override
            public void onChanged(@Nullable Data<T> t) {
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void postError(String errorCode, String errorMessage) {
        super.postError(errorCode, errorMessage);
    }

    @Override
    public void postSuccess(T v) {
        super.postSuccess(v);
    }

    @Override
    public void postValue(@Nullable Data<T> value) {
        mPending.set(true);
        super.postValue(value);
    }

    @Override
    @MainThread
    public void setValue(@Nullable Data<T> t) {
        mPending.set(true);
        super.setValue(t);
    }

    /**
     * 无参数调用
     */
    @MainThread
    public void call() {
        // Sends a null Data, so observers are notified without any payload.
        setValue(null);
    }
}
