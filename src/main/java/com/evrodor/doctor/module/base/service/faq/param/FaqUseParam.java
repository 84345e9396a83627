/*
 * Carries the shardReplyId of the FAQ entry whose use count is reported.
 */
package com.evrodor.doctor.module.base.service.faq.param;

/**
 * @describe 常见问题使用次数param
 */
public class FaqUseParam {

    public long shardReplyId;

}
