/*
 * Base class for a listener that receives dispatched results and keeps the Cancellable handles
 * tied to its registrations, so all of them can be undone at once.
 */
package com.evrodor.doctor.module.push.receiver;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ResultCallback {

    /**
     * A copy-on-write list lets cancelAll keep iterating while each cancel removes its own handle
     * from this list, without a concurrent modification error.
     */
    public final CopyOnWriteArrayList<Cancellable> cancellables = new CopyOnWriteArrayList<>();

    public abstract void onResult(Object result);

    public void addCancellable(@NonNull Cancellable cancellable) {
        cancellables.add(cancellable);
    }

    @Keep
    public final void cancelAll() {
        for (Cancellable cancellable : cancellables) {
            cancellable.cancel();
        }
    }

    public void removeCancellable(@NonNull Cancellable cancellable) {
        cancellables.remove(cancellable);
    }
}
