/*
 * Request body naming a conversation by business id and type, both long.
 */
package com.evrodor.doctor.module.base.service.message.param;

public class BabyInfoParam {

    public long businessId;
    public long businessType;
}
