/*
 * Pairs a next-vaccine code with its name; data only.
 */
package com.evrodor.doctor.module.base.model;

public class NextPlanVaccine {

    /**
     * '下次疫苗的code值'
     */
    public String vaccCode;

    /**
     * '下次疫苗的名称'
     */
    public String vaccName;

}
