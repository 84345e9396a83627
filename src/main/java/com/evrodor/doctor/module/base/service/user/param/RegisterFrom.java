/*
 * Registration-source request: source is always given, and code is only needed for invited
 * registrations (source 2).
 */
package com.evrodor.doctor.module.base.service.user.param;

public class RegisterFrom {
    /**
     * 注册来源 1默认注册 2邀请注册
     */
    public Integer source;

    /**
     * 当source为2被邀请注册 此项为必填
     */
    public Integer code;

    /**
     * Leaves code null, which is the form used for default registration (source 1).
     */
    public RegisterFrom(Integer source) {
        this.source = source;
    }

    public RegisterFrom(Integer source, Integer code) {
        this.source = source;
        this.code = code;
    }
}
