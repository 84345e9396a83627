/*
 * Serializable holder for one upload slot: a type code, a name, check and add-image flags that
 * start false, and the picked photos.
 */
package com.evrodor.doctor.module.base.service.certificate.model;

import java.io.Serializable;
import java.util.List;

import photopicker.PhotoItem;

public class CertificateCategoryUpload implements Serializable {
    private static final long serialVersionUID = 588468739907832746L;
    public int type;
    public String name;
    public boolean check = false;
    public boolean isAddImg = false;
    public List<PhotoItem> photoList;
}
