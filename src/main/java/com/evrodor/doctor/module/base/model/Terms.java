/*
 * A term entry with a name, a code and a selection flag, which can be copied through clone.
 */
package com.evrodor.doctor.module.base.model;

import androidx.annotation.NonNull;
public class Terms implements Cloneable {

    /**
     * 条款名称
     */
    public String name;

    /**
     * 条款代码
     */
    public int code;

    /**
     * 是否选中
     */
    public volatile boolean isChecked;

    /**
     * Copies each field through Object.clone: name is shared, while code and isChecked are copied
     * by value.
     */
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
