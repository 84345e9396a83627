/*
 * Plain data holder for a title, tip, description, image and link.
 */
package com.evrodor.doctor.module.base.model;

public class Welfare {

    public String desc;
    public String imgUrl;
    public String linkUrl;
    public String tip;
    public String title;

}
