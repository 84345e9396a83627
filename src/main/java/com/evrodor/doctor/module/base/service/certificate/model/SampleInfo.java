/*
 * Holds a sample's title, its image URLs and a type code.
 */
package com.evrodor.doctor.module.base.service.certificate.model;

import java.util.List;

public class SampleInfo {
    public String title;
    public List<String> imgUrl;
    public int type;
}
