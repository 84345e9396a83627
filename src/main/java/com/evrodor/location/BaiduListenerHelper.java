/*
 * Static helpers that forward notices to a BaiduListener: the ready and finished notices call its
 * run method, while idle and cancelled do nothing.
 */
package com.evrodor.location;

public final class BaiduListenerHelper {

    public static void notifyReady(BaiduLocationRequestHelper.BaiduListener listener) {
        listener.run();
    }

    public static void notifyIdle(BaiduLocationRequestHelper.BaiduListener listener) {

    }

    public static void notifyFinished(BaiduLocationRequestHelper.BaiduListener listener) {
        listener.run();
    }

    public static void notifyCancelled(BaiduLocationRequestHelper.BaiduListener listener) {

    }
}
