/*
 * Response model wrapping a list of vaccination program customization entries.
 */
package com.evrodor.doctor.module.base.service.cynelin.model;

import com.evrodor.doctor.module.base.model.VaccinationProgramCustomizationData;

import java.util.List;

public class VaccinationProgramCustomizationListDataModel {
    public List<VaccinationProgramCustomizationData> programCustomizationList;
}
