/*
 * Request flag that tells whether the current next step is being skipped.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class NextStepParam {
    /**
     * 是否跳过  只有nextStep=1下一步类型跳过的时候才传true
     */
    public boolean skip;
}
