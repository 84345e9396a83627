/*
 * Serializable holder for one hospital's id, name, code and default flag.
 */
package com.evrodor.doctor.module.base.model;

import java.io.Serializable;

public class UserHospitalInfo implements Serializable {

    public long id;
    public String name;
    public String code;
    public boolean defaultHospital;

}
