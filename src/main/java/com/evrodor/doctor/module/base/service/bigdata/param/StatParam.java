/*
 * Request body carrying an app id, a version and a log string.
 */
package com.evrodor.doctor.module.base.service.bigdata.param;

public class StatParam {
    public String appId;
    public String version;
    public String log;
}
