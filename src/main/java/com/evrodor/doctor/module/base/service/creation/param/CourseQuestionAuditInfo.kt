/*
 * Carries a course's question-audit state and its questions between Android components as a
 * Parcelable. writeToParcel writes the scalar fields, then a count, then each question inline.
 * Creator reads them back in that same order, so a new field must be written and read at the same
 * position.
 */
package com.evrodor.doctor.module.base.service.creation.param

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
data class CourseQuestionAuditInfo(
    var rightNum: Int = 0,//答对多少题试算通过
    var topTip: String = "",
    var questionAuditStatus: Int = STATUS_DEFAULT,//试题审核状态
    var applyUserId: Long = 0,
    var questionList: List<QuestionData> = emptyList()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseQuestionAuditInfo> = Creator()
        const val STATUS_DEFAULT = 0//正常
        const val STATUS_AUDITING = 1// 审核中
        const val STATUS_NOT_PASS = 2// 审核不通过
        const val STATUS_PASS = 3 // 审核通过
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order here must match the reads in createFromParcel exactly, since Parcel fields carry
     * no names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(rightNum)
        out.writeString(topTip)
        out.writeInt(questionAuditStatus)
        out.writeLong(applyUserId)
        // The count prefix drives the reader's loop: two questions write 2 and then both question
        // parcels, and createFromParcel calls QuestionData's creator twice.
        out.writeInt(questionList.size)
        questionList.forEach {
            it.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<CourseQuestionAuditInfo> {
        override fun createFromParcel(parcel: Parcel): CourseQuestionAuditInfo {
            val rightNum = parcel.readInt()
            val topTip = parcel.readString()!!
            val questionAuditStatus = parcel.readInt()
            val applyUserId = parcel.readLong()
            val size = parcel.readInt()
            val questionList = ArrayList<QuestionData>(size)
            for (i in 0 until size) {
                questionList.add(QuestionData.CREATOR.createFromParcel(parcel))
            }
            return CourseQuestionAuditInfo(rightNum, topTip, questionAuditStatus, applyUserId, questionList)
        }

        override fun newArray(size: Int): Array<CourseQuestionAuditInfo?> {
            return arrayOfNulls(size)
        }
    }
}
