/*
 * Request body carrying only an int type for an image token request.
 */
package com.evrodor.doctor.module.base.service.qiniu.param;

public class GetImageTokenParam {

    /**
     * type : 2
     */
    public int type;
}
