package com.evrodor.doctor.module.base;

import android.content.Context;

public class Auth {
    static {
        // Config loads the same native library. If loading fails, class initialisation fails, and
        // every native method below is unusable.
        System.loadLibrary("yeedoctor");
    }

    /**
     * @param param
     * @param apiVersion
     * @return
     */
    public static native String getApiSign(String param, int apiVersion);

    /**
     * 获取apk签名
     *
     * @param context
     * @return
     */
    public static native String getApkSign(Context context);

    /**
     * 获取chat签名
     *
     * @param chatUser
     */
    public static native String getChatSign(String chatUser);

    /**
     * 校验apk签名
     *
     * @param context
     */
    public static native boolean checkApkSignature(Context context);

}
