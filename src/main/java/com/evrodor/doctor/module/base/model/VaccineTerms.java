/*
 * Vaccine term entry with name, code, type, group, stock flag and a checked flag.
 */
package com.evrodor.doctor.module.base.model;

import androidx.annotation.NonNull;

public class VaccineTerms implements Cloneable {

    public String name;
    public String code;
    public int type;
    public String groupCode;
    public String groupName;
    public boolean hasStock;

    public volatile boolean isChecked;

    /**
     * Shallow copy through Object.clone; the public override lets callers copy an entry.
     */
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
