/*
 * Plan detail with code, title, description, dose and vaccine counts, and a PlanVaccine list.
 */
package com.evrodor.doctor.module.base.model;

import java.util.List;

public class VaccinationPlanDetail {

    public String description;
    public int doseNumber;
    public String planCode;
    public String title;
    public List<PlanVaccine> vaccineList;
    public int vaccineNumber;


}
