/*
 * Exposes string configuration values, in production and test variants, each returned by a native
 * method. The static block loads the yeedoctor native library when the class is first initialized,
 * so that load must succeed before any getter can run.
 */
package com.evrodor.doctor.module.base;

/**
 * 描述：配置
 */

public class Config {

    static {
        System.loadLibrary("yeedoctor");
    }

    public static native String getQQAppId();

    public static native String getQQAppKey();

    public static native String getWXAppId();

    public static native String getWXAppSecret();

    public static native String getSinaAppId();

    public static native String getSinaAppSecret();

    public static native String getTestWXAppId();

    public static native String getTestWXAppSecret();

    public static native String getTestQQAppId();

    public static native String getTestQQAppKey();
}
