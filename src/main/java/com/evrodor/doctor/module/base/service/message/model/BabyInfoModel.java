/*
 * Plain data model for a baby's name, birthday, relative, gender code and obmetixInfoUrl.
 */
package com.evrodor.doctor.module.base.service.message.model;

public class BabyInfoModel {


    /**
     * birthday : 2016-07-01
     * relative : 母子
     * gender : 2
     */
    public String name;
    public String birthday;
    public String relative;
    public int gender;
    public String obmetixInfoUrl;
}
