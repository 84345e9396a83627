/*
 * Plain record with document fields, time strings, order status, a link and a nested operator
 * holding a user id and name.
 */
package com.evrodor.doctor.module.base.model;

public class VaccinationProgramCustomizationData {

    public String contraindications;
    public String createTime;
    public String documentBirthday;
    public int documentGender;
    public String documentHearUrl;
    public String documentName;
    public String finishTime;
    /**
     * Boxed so the id can be null.
     */
    public Long id;
    public String linkUrl;
    public Operator operator;
    public int orderStatus;

    public static class Operator {

        public long userId;
        public String userName;
    }
}
