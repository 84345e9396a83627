/*
 * Request body fields for asking the server for one page of a list.
 */
package com.evrodor.doctor.module.base.net.request;

/**
 * 分页列表请求
 */
public class PagingListParam {

    public int pageSize = 20;
    public int pageIndex;    //第几页显示

}
