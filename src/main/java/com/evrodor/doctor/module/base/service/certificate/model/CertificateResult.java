/*
 * Holds the outcome of a certification query in three nested shapes: a list of Success entries,
 * one Fail and one Wait, each with its own icon and texts. Success lists CertifiedFunc items and
 * Wait lists CertifiedDesc items.
 */
package com.evrodor.doctor.module.base.service.certificate.model;

import java.util.List;

public class CertificateResult {

    public List<Success> success;
    public Fail fail;
    public Wait wait;

    public static class Success {
        public String icon;
        public String serviceTitle;
        public List<CertifiedFunc> serviceList;
        public String upgradeTitle;
        public String upgradeTip;
    }

    public static class Fail {
        public String icon;
        public String title;
        public String desc;
    }

    public static class Wait {
        public String icon;
        public String title;
        public List<CertifiedDesc> serviceList;
    }
}
