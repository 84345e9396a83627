/*
 * Station update request, where 0 means doctor and 1 means nurse.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class UpdateStationParam {
    /**
     * 0：医生，1：护士
     */
    public int station;
}
