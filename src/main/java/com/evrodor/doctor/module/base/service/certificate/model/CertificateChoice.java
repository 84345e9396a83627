/*
 * Serializable list entry that is either a label row or a choice, marked by isLabel, with name,
 * description, hint and type.
 */
package com.evrodor.doctor.module.base.service.certificate.model;

import java.io.Serializable;

public class CertificateChoice implements Serializable {
    private static final long serialVersionUID = 684739067922647970L;
    public boolean isLabel;
    public String name;
    public String desc;
    public String hint;
    public int type;
}
