/*
 * Holds whether offline chat is available and an accompanying message string.
 */
package com.evrodor.doctor.module.base.service.message.model;

public class ResultChatOfflineConfig {

    /**
     * isAvailable : true
     * message : 
     */
    public boolean isAvailable;
    public String message;
}
