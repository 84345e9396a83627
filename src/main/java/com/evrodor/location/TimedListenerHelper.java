/*
 * Static helpers that forward notices to a TimedListener: the ready and finished notices call its
 * run method, while idle and cancelled do nothing.
 */
package com.evrodor.location;

public final class TimedListenerHelper {

    public static void notifyReady(TimedLocationRequestHelper.TimedListener listener) {
        listener.run();
    }

    public static void notifyIdle(TimedLocationRequestHelper.TimedListener listener) {

    }

    public static void notifyFinished(TimedLocationRequestHelper.TimedListener listener) {
        listener.run();
    }

    public static void notifyCancelled(TimedLocationRequestHelper.TimedListener listener) {

    }
}
