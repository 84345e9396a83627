/*
 * Holds three nullable sections, questions, topic and content, each mapped by Gson from the
 * same-named key.
 */
package com.evrodor.doctor.module.base.service.dynamic.model

import com.google.gson.annotations.SerializedName

data class PopularScience(
    @SerializedName("questions")
    val questions: Questions? = null,
    @SerializedName("topic")
    val topic: Topic? = null,
    @SerializedName("content")
    val content: Content? = null
) {
    /**
     * 接口返回null对象
     */
    fun isNullData(): Boolean {
        // Any single non-null section makes this false.
        return questions ==null && topic == null && content ==null
    }
}
