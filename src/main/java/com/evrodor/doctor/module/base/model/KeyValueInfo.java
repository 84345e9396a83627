/*
 * Serializable int code and name pair. Its only constructor sets both fields, so there is no
 * no-argument constructor.
 */
package com.evrodor.doctor.module.base.model;

import java.io.Serializable;

public class KeyValueInfo implements Serializable {

    /**
     * code值
     */
    public int code;

    /**
     * 名称
     */
    public String name;

    public KeyValueInfo(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
