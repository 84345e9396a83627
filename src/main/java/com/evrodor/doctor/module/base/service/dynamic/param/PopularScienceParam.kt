/*
 * Request parameters for popular-science content, where any ID that a call does not use may be
 * left null.
 */
package com.evrodor.doctor.module.base.service.dynamic.param

data class PopularScienceParam(
    /**
     *接种常见问题ID或科普文章内容ID
     */
    val contentId: Long?,
    /**
     *获取接种常见问题详情时的ID
     */
    val questionsId: Long?,
    /**
     *专题id
     */
    val topicId: Long?
)
