/*
 * Request carrying a single invitation code string, with no validation here.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class InvitationCodeParam {
    public String code;
}
