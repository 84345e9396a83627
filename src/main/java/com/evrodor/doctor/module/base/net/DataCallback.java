/*
 * Async result callback: a nullable value on success, or an error code and message.
 */
package com.evrodor.doctor.module.base.net;

import androidx.annotation.Nullable;
/**
 * @describe：异步回调
 */
public abstract class DataCallback<T> {

    public abstract void onSuccess(@Nullable T t);


    public abstract void onError(String code, String message);

}
