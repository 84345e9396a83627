/*
 * Holds one string field, home, with no other data or behavior.
 */
package com.evrodor.doctor.module.base.service.user.model;

public class ZJSAppletLink {
    /**
     * 智接诊服务间推screenName
     */
    public String home;
}
