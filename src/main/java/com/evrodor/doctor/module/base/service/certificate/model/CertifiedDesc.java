/*
 * Holds a tip and a description string; CertificateResult.Wait lists these.
 */
package com.evrodor.doctor.module.base.service.certificate.model;

public class CertifiedDesc {
    public String tip;
    public String desc;
}
