/*
 * Carries two request values: a code string and a boolean register flag.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class RegisterBindZJSParam {

    /*
        code为空则代表绑定医生
     **/
    public String code;

    /*
        true：有id
        false：无id
     */
    public boolean register;
}
