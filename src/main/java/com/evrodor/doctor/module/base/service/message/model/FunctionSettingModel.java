package com.evrodor.doctor.module.base.service.message.model;

public class FunctionSettingModel {

    /**
     * parentSendStatus : true
     */
    public boolean parentSendStatus; // true 不屏蔽 false 屏蔽
}
