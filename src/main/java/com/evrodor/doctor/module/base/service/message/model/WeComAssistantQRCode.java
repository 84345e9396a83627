/*
 * Holds one string, the URL of a WeCom assistant QR code.
 */
package com.evrodor.doctor.module.base.service.message.model;

public class WeComAssistantQRCode {

    public String wecomAssistantQRCodeUrl;
}
