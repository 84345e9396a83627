/*
 * Groups a title and a description with a list of CertificateCategory entries.
 */
package com.evrodor.doctor.module.base.service.certificate.model;

import java.util.List;

public class CertificateCategoriesInfo {
    public String title;
    public String desc;
    public List<CertificateCategory> serviceList;
}
