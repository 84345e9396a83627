/*
 * Holds certification status and level, three feature flags and a refCdcStatus value, each a
 * public field.
 */
package com.evrodor.doctor.module.base.model;

public class ExtInfo{

    public int certStatus;

    public int certLevel;

    public boolean openInoAdvisory;//是否开通手机社区咨询

    public boolean openParentClass;//是否开通手机家长课堂

    public boolean bindZjs;//是否绑定掌接师

    public int refCdcStatus;
}
