/*
 * Holds a score, a group code and a bean count, each a public field.
 */
package com.evrodor.doctor.module.base.model;

public class CollectScoreResult {
    public int score;
    public String groupCode;
    public int beanNum;
}
