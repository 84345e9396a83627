/*
 * Bind-phone request holding only a scene type, which is set at construction.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class BindPhoneParam {
    /**
     * 验证来源
     */
    public int sceneType;

    public BindPhoneParam(int sceneType) {
        this.sceneType = sceneType;
    }
}
