/*
 * Holds a chat's advisory user, the system-side assistant info and the dialog name.
 */
package com.evrodor.doctor.module.base.model;

public class ChatDetailInfo {

    public AdvisoryInfo advisoryUser;

    public AssistantInfo systemSide;

    public String dialogName;

}
