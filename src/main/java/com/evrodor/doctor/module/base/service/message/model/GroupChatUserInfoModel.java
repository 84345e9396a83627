package com.evrodor.doctor.module.base.service.message.model;

public class GroupChatUserInfoModel {


    /**
     * role : 2
     * tag : 
     * headUrl : 
     * id : 100000000119
     */
    public String name;

    /**
     * 1 圈主
     * 2 机构管理员
     * 3 群成员
     * 4 群医生
     */
    public int role;

    public String tag;

    public String headUrl;

    public long id;
}
