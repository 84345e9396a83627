/*
 * Avatar update request carrying the URL of the new head image.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class UpdateHeadParam {
    /**
     * 头像
     */
    public String headUrl;
}
