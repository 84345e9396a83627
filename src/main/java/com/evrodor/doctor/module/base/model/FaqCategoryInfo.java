/*
 * Holds a FAQ category id and its label name; it has no logic.
 */
package com.evrodor.doctor.module.base.model;

public class FaqCategoryInfo {

    public long id;

    /**
     * 标签名称
     */
    public String category;
}
