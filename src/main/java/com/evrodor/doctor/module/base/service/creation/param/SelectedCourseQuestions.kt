/*
 * Parcels a right-answer count with a list of questions. It writes rightNum, then the list size,
 * then each QuestionData through its own writeToParcel. createFromParcel reads back in the same
 * order and rebuilds every entry through QuestionData.createFromParcel, so the nested layout must
 * stay in step with that class.
 */
package com.evrodor.doctor.module.base.service.creation.param

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize
data class SelectedCourseQuestions(var rightNum: Int = 0, var questionList: List<QuestionData> = emptyList()) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rightNum)
        // The list is non-null, so no marker is written, only the count; an empty list writes 0.
        parcel.writeInt(questionList.size)
        questionList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedCourseQuestions> {
        override fun createFromParcel(parcel: Parcel): SelectedCourseQuestions {
            // This starts from the default values and then overwrites both fields from the parcel.
            val sq = SelectedCourseQuestions()
            sq.rightNum = parcel.readInt()

            val size = parcel.readInt()
            val list = ArrayList<QuestionData>(size)
            for (s in 0 until size) {
                list.add(QuestionData.createFromParcel(parcel))
            }
            sq.questionList = list

            return sq
        }

        override fun newArray(size: Int): Array<SelectedCourseQuestions?> {
            return arrayOfNulls(size)
        }
    }
}
