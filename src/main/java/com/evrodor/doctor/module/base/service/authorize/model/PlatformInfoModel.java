/*
 * Groups two display records, a client and a user, each holding the same three strings: a head
 * image URL, a name and tips.
 */
package com.evrodor.doctor.module.base.service.authorize.model;

public class PlatformInfoModel {
    /**
     * 参与方信息（公众号）
     */
    public Client client;
    /**
     * 参与方信息（老师）
     */
    public PlatformUser user;

    public static class Client {
        public String headUrl;
        public String name;
        public String tips;
    }

    public static class PlatformUser {
        public String headUrl;
        public String name;
        public String tips;
    }
}
