/*
 * Holds a name and a checked flag; CertificateResult.Success lists these.
 */
package com.evrodor.doctor.module.base.service.certificate.model;

public class CertifiedFunc {
    public String name;
    public boolean checked;
}
