/*
 * Request body carrying only the chat id as a long.
 */
package com.evrodor.doctor.module.base.service.message.param;

public class ChatNoticeParam {

    /**
     * chatId : 10000098
     */

    public long chatId;
}
