/*
 * Serializable code and name pair whose only constructor sets both fields, so there is no
 * no-argument constructor.
 */
package com.evrodor.doctor.module.base.model;

import java.io.Serializable;

public class AppointmentPositionInfo implements Serializable {
    public String code;
    public String name;

    public AppointmentPositionInfo(String code, String name) {
        this.code = code;
        this.name = name;
    }

}
