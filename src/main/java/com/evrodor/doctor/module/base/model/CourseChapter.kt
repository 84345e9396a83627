/*
 * Mutable, subclassable course chapter model for Gson, where chapterTitle and chapterType also
 * accept the keys contentTitle and contentType; type, source and audit status are read against the
 * companion constants.
 */
package com.evrodor.doctor.module.base.model

import com.google.gson.annotations.SerializedName

open class CourseChapter(
    var  id : Long? = null,

    @SerializedName(value = "chapterTitle", alternate = ["contentTitle"])
    var chapterTitle : String? = null,

    @SerializedName(value = "chapterType", alternate = ["contentType"])
    var chapterType : Int? = null,

    //视频地址或者PPT图片列表
    var resourcePath : String? = null,

    //来源
    var chapterSource: Int = EDIT_CHAPTER_SOURCE,

    //审核状态
    var auditStatus: Int? = null,

    //审核不通过理由
    var auditRefuseReason: String? = null,

    //视频类型
    val videoType : Int? = null
) {
    /**
     * Video type and edit source share the value 30, so a 30 means different things in chapterType
     * and chapterSource.
     */
    companion object{
        //视频
        const val CHAPTER_TYPE_VIDEO = 30

        //PPT
        const val CHAPTER_TYPE_PPT = 40

        //编辑课程章节来源
        const val EDIT_CHAPTER_SOURCE = 30

        //审核不通过状态
        const val AUDIT_STATUS_NO_PASS = 3
    }
}
