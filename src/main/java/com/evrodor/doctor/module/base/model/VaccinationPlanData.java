/*
 * Serializable plan summary with code, title and three counts: adopt, dose and vaccine numbers.
 */
package com.evrodor.doctor.module.base.model;

import java.io.Serializable;

public class VaccinationPlanData implements Serializable {
    private static final long serialVersionUID = 8624419973610092337L;

    public int adoptNumber;
    public int doseNumber;
    public String planCode;
    public String title;
    public int vaccineNumber;

}
