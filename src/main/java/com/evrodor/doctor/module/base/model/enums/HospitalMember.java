/*
 * A mutable public-field record of one hospital member, with no behaviour of its own.
 */
package com.evrodor.doctor.module.base.model.enums;

/**
 * @describe：医院成员
 */
public class HospitalMember {

    public long userId;
    public String realName;
    public String headUrl;
    public boolean admin;
    public int joinState;
}
