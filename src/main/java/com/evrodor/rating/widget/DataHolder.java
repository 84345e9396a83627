/*
 * Generic contract for views that expose and accept one bound data value.
 */
package com.evrodor.rating.widget;

/**
 * 评价页数据持有容器
 */
public interface DataHolder<T> {

    T getData();

    void setData(T t);

}
