/*
 * Request kinds: lazy comes from startLoad paging, pull from PtrLazyListAdapter.onRefreshBegin.
 */
package com.evrodor.common.widget.list;

public enum LoadType {
    lazy,
    pull
}
