/*
 * Plain data holder pairing a list of certificate categories with a list of image URL strings.
 */
package com.evrodor.doctor.module.base.service.certificate.model;

import java.util.List;

public class ZJSCertificateInfo {
    public List<CertificateCategory> serviceList;
    public List<String> imgUrls;
}
