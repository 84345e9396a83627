package com.evrodor.doctor.module.base.service.message.param;

/**
 * Carries only a dialog id, which defaults to 0 when unset.
 */
public class ReportChatClickParam {
    public long dialogId;
}
