/*
 * Groups a list of CertifiedFunc entries under one icon; it holds no logic.
 */
package com.evrodor.doctor.module.base.model;

import com.evrodor.doctor.module.base.service.certificate.model.CertifiedFunc;

import java.util.List;

public class CertifiedCategory {
    public String icon;

    public List<CertifiedFunc> funcList;

}
