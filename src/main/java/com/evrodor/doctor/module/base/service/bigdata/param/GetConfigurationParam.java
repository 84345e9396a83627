/*
 * Carries an appid and a version string as request fields, with no logic.
 */
package com.evrodor.doctor.module.base.service.bigdata.param;

public class GetConfigurationParam {
    public String appid;
    public String version;
}
