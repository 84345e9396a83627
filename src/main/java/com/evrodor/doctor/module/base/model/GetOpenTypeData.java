/*
 * Holds an open-type code; the class defines the constants 1 and 2 for it.
 */
package com.evrodor.doctor.module.base.model;

public class GetOpenTypeData {
    public static final int OPEN_TYPE_NORMAL = 1;//普通链接打开
    public static final int OPEN_TYPE_PROGRAM = 2;//小程序打开
    public int openType;//打开方式
}
