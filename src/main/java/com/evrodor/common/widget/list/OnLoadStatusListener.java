/*
 * Receives each new loadStatus from setLoadStatus, only when the value changes.
 */
package com.evrodor.common.widget.list;

public interface OnLoadStatusListener {
    void onLoadStatusChanged(int status);
}
