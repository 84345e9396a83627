/*
 * Pairs a mobile number with the relation's name; it has no logic.
 */
package com.evrodor.doctor.module.base.model;

public class ParentsPhone {

    public String mobile;//手机号

    public String relativeName;//关系名称
}
