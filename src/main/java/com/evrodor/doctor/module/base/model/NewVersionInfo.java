/*
 * Describes an available app update: download URL, id, release notes, version name, version code
 * and a force-update flag.
 */
package com.evrodor.doctor.module.base.model;

public class NewVersionInfo {
    public String appUrl;//新版本App下载地址
    public String id;
    public String introduce;//新版本介绍
    public String versionName;//版本名称
    public int buildId;//版本code
    public boolean isForce;//是否是强制更新
}
