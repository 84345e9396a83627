/*
 * Holds an upload token with its domain, prefix and the token's update time as a long.
 */
package com.evrodor.doctor.module.base.service.qiniu.model;

public class QiNiuTokenInfo {

    /**
     * tokenUpdatedTime : 1495360677510
     */
    public String token;
    public String domain;
    public String prefix;
    public long tokenUpdatedTime;
}
