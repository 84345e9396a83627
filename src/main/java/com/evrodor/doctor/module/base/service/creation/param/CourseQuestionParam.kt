/*
 * Wraps a course id as a Parcelable, written and read back as a single long.
 */
package com.evrodor.doctor.module.base.service.creation.param

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
data class CourseQuestionParam(
    val courseId: Long = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(courseId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseQuestionParam> = Creator()
    }

    /**
     * Rebuilds the param from the one long that writeToParcel writes, so the two must stay in
     * step; newArray returns an all-null array of the requested size.
     */
    class Creator : Parcelable.Creator<CourseQuestionParam> {
        override fun createFromParcel(parcel: Parcel): CourseQuestionParam {
            return CourseQuestionParam(parcel.readLong())
        }

        override fun newArray(size: Int): Array<CourseQuestionParam?> {
            return arrayOfNulls(size)
        }

    }
}
