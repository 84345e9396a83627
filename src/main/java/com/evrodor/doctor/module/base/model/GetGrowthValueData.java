/*
 * Wraps a single growth score stored as a double; it has no behavior.
 */
package com.evrodor.doctor.module.base.model;

public class GetGrowthValueData {
    //成长值
    public double score;
}
