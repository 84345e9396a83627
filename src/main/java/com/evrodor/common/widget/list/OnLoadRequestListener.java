/*
 * Called by the adapters to fetch one page of the given type, number and size.
 */
package com.evrodor.common.widget.list;

public interface OnLoadRequestListener {
    void onLoadRequested(LoadType type, int page, int pageSize);
}
