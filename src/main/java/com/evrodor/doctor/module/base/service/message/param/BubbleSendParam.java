/*
 * Request body carrying a dialog id and a key, both long.
 */
package com.evrodor.doctor.module.base.service.message.param;

public class BubbleSendParam {


    /**
     * dialogId : 2
     * key : 2
     */
    public long dialogId;
    public long key;
}
