/*
 * Builds its value on the first getValue call through createValue and caches it, holding the
 * instance's lock so only one thread creates it.
 */
package com.evrodor.common.util;

public abstract class LazyValue<T> {

    public T value;

    public final T getValue() {
        synchronized (this) {
            // A null result is not cached, so createValue runs again on the next call.
            if (value == null) {
                value = createValue();
            }
            return value;
        }
    }


    public abstract T createValue();
}
