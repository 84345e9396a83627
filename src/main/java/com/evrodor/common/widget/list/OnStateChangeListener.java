/*
 * Receives isStateNotifiable before and after a header change, or the same value twice from
 * notifyStateChanged.
 */
package com.evrodor.common.widget.list;

public interface OnStateChangeListener {

    void onStateChanged(boolean wasStateListener, boolean currentStateNotifiable);
}
