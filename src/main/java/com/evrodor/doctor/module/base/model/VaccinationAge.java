/*
 * Serializable pair of age values, one counted in days, one in months.
 */
package com.evrodor.doctor.module.base.model;

import java.io.Serializable;

public class VaccinationAge implements Serializable {
    private static final long serialVersionUID = -5485811393181857841L;

    public int dayAge;
    public int monthAge;

}
