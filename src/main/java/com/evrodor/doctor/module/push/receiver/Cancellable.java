/*
 * Single-method handle that undoes a registration when cancel is called.
 */
package com.evrodor.doctor.module.push.receiver;

public interface Cancellable {
    void cancel();
}
