/*
 * Request parameter object that carries a single group code string.
 */
package com.evrodor.doctor.module.base.service.cynelin.param;

public class CollectScoreParam {
    public String groupCode;
}
