package com.evrodor.doctor.module.base.service.score.model;

/**
 * Holds a count, a status code and a link path string.
 */
public class SumPointModel {
    public int num;
    public int status;

    public String linkPath;
}
