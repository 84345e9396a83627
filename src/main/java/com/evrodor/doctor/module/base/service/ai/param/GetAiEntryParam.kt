/*
 * Request parameter carrying an integer source and an optional, nullable course id.
 */
package com.evrodor.doctor.module.base.service.ai.param

class GetAiEntryParam(
    val source: Int,
    val courseId: Long?
)
