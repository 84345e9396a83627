/*
 * Data holder for one function entry of a module: its code, name, icon, URL, path and count of
 * pending items.
 */
package com.evrodor.doctor.module.base.model;

public class HospitalFunction {

    public long moduleId;
    public String functionCode;
    public String functionName;
    public String functionIcon;
    public String functionUrl;
    public String functionPath;
    public int waitProcessNumber;
}
