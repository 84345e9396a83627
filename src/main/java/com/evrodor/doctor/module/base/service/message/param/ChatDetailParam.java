package com.evrodor.doctor.module.base.service.message.param;

/**
 * Holds a dialog id; as a primitive long it defaults to 0.
 */
public class ChatDetailParam {
    public long dialogId;
}
