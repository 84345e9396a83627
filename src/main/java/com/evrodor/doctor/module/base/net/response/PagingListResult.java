/*
 * Holds one page of a paged list response, with its paging numbers and the page's items.
 */
package com.evrodor.doctor.module.base.net.response;

import java.util.List;

/**
 * 分页列表返回结果
 */
public class PagingListResult<T> {

    public int pageSize;
    public int pageIndex;
    public int totalRecord; //总共记录数
    public int pageCount;//总共页数
    public List<T> results;

    /**
     * False both when results is null and when it is an empty list, so callers need no separate
     * null check.
     */
    public boolean listNotEmpty() {
        return results != null && !results.isEmpty();
    }


    @Override
    public String toString() {
        return "PagingListResult{" +
                "pageSize=" + pageSize +
                ", pageIndex=" + pageIndex +
                ", totalRecord=" + totalRecord +
                ", pageCount=" + pageCount +
                ", result=" + results +
                '}';
    }
}
