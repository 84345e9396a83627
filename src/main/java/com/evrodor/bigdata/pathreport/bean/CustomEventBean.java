/*
 * Data holder for a custom event with its key, name and numeric id; @Keep stops code shrinking
 * from renaming or removing it.
 */
package com.evrodor.bigdata.pathreport.bean;

import androidx.annotation.Keep;

/**
 * @description 自定义事件
 **/
@Keep
public final class CustomEventBean {

    // 事件key
    public String eventKey;

    // 事件名称
    public String eventName;

    public long id;
}
