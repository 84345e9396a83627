/*
 * Callback for a request: onSuccess must be implemented, while onError does nothing unless
 * overridden.
 */
package com.evrodor.rating.api.response;

public abstract class ResponseListener<T> {

    public void onError(HError error) {
    }

    public abstract void onSuccess(T data);

}
