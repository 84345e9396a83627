/*
 * Carries one type code, which its constructor sets.
 */
package com.evrodor.doctor.module.base.service.certificate.param;

public class SampleParam {
    public int type;

    public SampleParam(int type) {
        this.type = type;
    }
}
