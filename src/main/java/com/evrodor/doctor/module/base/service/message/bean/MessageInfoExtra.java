/*
 * Base for message payloads, each of which must render itself as a JSON string.
 */
package com.evrodor.doctor.module.base.service.message.bean;

public abstract class MessageInfoExtra{

    public abstract String getJson();
}
