/*
 * Nickname update request carrying the new nickname string.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class UpdateNickNameParam {
    /**
     * 修改的昵称
     */
    public String nickName;
}
