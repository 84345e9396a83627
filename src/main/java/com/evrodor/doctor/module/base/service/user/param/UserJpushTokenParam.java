/*
 * Request carrying the user's third-party push token string.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class UserJpushTokenParam {
    public String thirdPushToken;
}
