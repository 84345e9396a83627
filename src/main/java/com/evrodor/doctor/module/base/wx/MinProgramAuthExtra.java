/*
 * Gson-mapped reply from a mini program launch; isSuccess accepts either code "00000" or data
 * "success".
 */
package com.evrodor.doctor.module.base.wx;

import androidx.annotation.Keep;

import java.util.Objects;

@Keep
public class MinProgramAuthExtra {

    public String code;
    public String data;

    public boolean isSuccess() {
        return "00000".equals(code) || Objects.equals(data, "success");
    }
}
