package com.evrodor.doctor.module.base.service.message.model;

public class MessageModel {
    /**
     * ref : {"msgType":"TEXT","msgExtra":"","id":131}
     * id : 132
     * msgContent : cvbgb
     * msgType : TEXT
     * msgExtra : ""
     * user : {"name":"测试机构管理员","role":2,"tag":""}
     * createTime : 2017-07-18 15:40:57
     */

    /**
     * 消息类型
     */
    public String msgType;
    public long id;
    public String msgContent;
    public String msgExtra;
    public String createTime;
    public User user;
    public Ref ref;

    public long businessId;

    public int businessType;

    public String flag;


    public static class User {
        /**
         * name : 测试机构管理员
         * role : 2
         * tag :
         */
        public long id;
        public int role;
        public String name;
        public String tag;
        public String headUrl;
    }

    public static class Ref {
        /**
         * msgType : TEXT
         * msgExtra :
         * id : 131
         */

        public String msgType;
        public String msgExtra;
        public long id;
    }
}
