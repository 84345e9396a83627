/*
 * Holds one flag saying whether the guide should be shown.
 */
package com.evrodor.doctor.module.base.service.message.model;

public class ShowGuideModel {


    /**
     * show : false
     */

    public boolean show;
}
