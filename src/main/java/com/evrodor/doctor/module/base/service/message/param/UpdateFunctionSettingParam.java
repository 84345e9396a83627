package com.evrodor.doctor.module.base.service.message.param;

public class UpdateFunctionSettingParam {

    /**
     * parentSendStatus : true
     */


    public boolean parentSendStatus; // true 不屏蔽 false 屏蔽

}
