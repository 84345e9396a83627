/*
 * Version-check request carrying a platform code, which defaults to 1, and an integer build
 * number.
 */
package com.evrodor.doctor.module.base.service.upgrade.param;

public class VersionCheckParam {
    /**
     * 1安卓 2ios
     */
    public int platform = 1;

    /**
     * 版本号
     */
    public int buildId;
}
