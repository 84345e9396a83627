/*
 * Delivers each value only to observers that were registered when it was set, and does not replay
 * a value set earlier to a new observer. Every observer is wrapped in an ObserverWrapper kept in a
 * map; setValue first appends the value to every wrapper's queue and then dispatches. When
 * LiveData calls a wrapper, the wrapper ignores the value it is given and instead replays its
 * queue in order, so values set while an observer was inactive all arrive once it becomes active
 * again.
 */
package com.evrodor.doctor.module.base.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: MutableLiveData单次订阅实现
 */
public class SMutableLiveData<T> extends DMutableLiveData<T> {
    /**
     * Maps each caller's observer to the wrapper actually registered with the parent; observe and
     * observeForever share it, and removeObserver keeps it in step.
     */
    private final Map<Observer<? super Data<T>>, ObserverWrapper<T>> observerWrapperMap = new HashMap<>();

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super Data<T>> observer) {
        // An observer already in the map is ignored, even if a different owner is passed, so a
        // second call neither rebinds it nor registers it twice.
        if (!observerWrapperMap.containsKey(observer)) {
            ObserverWrapper<T> observerWrapper = new ObserverWrapper<>(observer);
            observerWrapperMap.put(observer, observerWrapper);
            super.observe(owner, observerWrapper);
        }
    }

    @Override
    public void observeForever(@NonNull Observer<? super Data<T>> observer) {
        if (!observerWrapperMap.containsKey(observer)) {
            ObserverWrapper<T> observerWrapper = new ObserverWrapper<>(observer);
            observerWrapperMap.put(observer, observerWrapper);
            super.observeForever(observerWrapper);
        }
    }

    @Override
    public void removeObserver(@NonNull Observer<? super Data<T>> observer) {
        // The argument is normally a caller's observer and returns its wrapper; if it is not a
        // key, it may be a wrapper itself, and removing it from the map's values drops that entry
        // so the map does not keep a wrapper the parent no longer holds.
        ObserverWrapper<T> observerWrapper = observerWrapperMap.remove(observer);
        if (observerWrapper == null) {
            observerWrapperMap.values().remove(observer);
        }
        // 实际注册到父类的是包装对象
        super.removeObserver(observerWrapper != null ? observerWrapper : observer);
    }

    /**
     * 发送异常
     */
    @Override
    public void postError(String code, String errorMsg) {
        setValue(new SMutableLiveData.Data<T>(code, errorMsg));
    }

    /**
     * 发送数据
     */
    @Override
    public void postSuccess(T data) {
        setValue(new SMutableLiveData.Data<T>(data));
    }

    @Override
    public void setValue(Data<T> value) {
        // Queue before dispatch: a wrapper added after this call starts with an empty queue, so
        // when LiveData hands it the current value on activation it delivers nothing. Example: set
        // A, observe, then set B and C while stopped; the queue holds B and C, and on resume one
        // dispatch delivers B then C.
        for (ObserverWrapper<T> preWrapper : observerWrapperMap.values()) {
            preWrapper.addValue(value);
        }
        super.setValue(value);
    }

    /**
     * Holds the pending values for one observer; addValue is called only from setValue, and
     * onChanged drains the queue.
     */
    public static class ObserverWrapper<T> implements Observer<Data<T>> {
        private final Observer<? super Data<T>> observer;
        private final List<Data<T>> eventList = new ArrayList<>();

        public ObserverWrapper(Observer<? super Data<T>> preObserver) {
            this.observer = preObserver;
        }

        public void addValue(Data<T> event) {
            eventList.add(event);
        }

        @Override
        public void onChanged(Data<T> currentEvent) {
            // Copying first lets a callback that sets a new value append to the emptied queue for
            // the next dispatch without changing the list being iterated.
            List<Data<T>> pendingEvents = new ArrayList<>(eventList);
            eventList.clear();
            for (Data<T> preEvent : pendingEvents) {
                observer.onChanged(preEvent);
            }
        }
    }
}
