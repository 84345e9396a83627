/*
 * Carries a month id, a list of label ids and a content title.
 */
package com.evrodor.doctor.module.base.service.course.param;

import java.util.List;

public class MonthAgeParam {
    /**
     * 月龄
     */
    public int monthId;
    public List<Long> labelList;
    public String contentTitle;
}
