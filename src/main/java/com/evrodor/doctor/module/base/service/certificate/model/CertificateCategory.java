/*
 * Describes one certificate category: its type code, texts for the upload step, and a sample title
 * with sample image URLs.
 */
package com.evrodor.doctor.module.base.service.certificate.model;

import java.io.Serializable;
import java.util.List;

public class CertificateCategory implements Serializable {
    /**
     * Pinned serial version for Java serialization of this class.
     */
    private static final long serialVersionUID = 496173672684077989L;
    public int type;
    public String title;
    public String desc;
    public String uploadTitle;
    public String uploadDesc;
    public String sampleTitle;// title
    public List<String> sampleImageList;// img

}
