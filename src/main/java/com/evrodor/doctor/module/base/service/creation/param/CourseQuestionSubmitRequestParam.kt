/*
 * Parcelable submit request holding a nullable course id, an edit flag, a pass count and an
 * optional question list.
 */
package com.evrodor.doctor.module.base.service.creation.param

import android.os.Parcel
import android.os.Parcelable
import app.ordered.MovableList
import kotlinx.parcelize.Parcelize
data class CourseQuestionSubmitRequestParam(
    val courseId: Long? = null,
    val hasEdited: Boolean = false,
    val rightNum: Int = 0,
    val questionList: MovableList<QuestionData>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable id is flagged first: null writes only 0, while 42 writes 1 and then 42, and
        // the reader checks that flag before reading a long.
        courseId?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
        // Booleans are written as 1 or 0 and read back as true for any non-zero int.
        out.writeInt(if (hasEdited) 1 else 0)
        out.writeInt(rightNum)
        // The questions are written as a typed list of their own parcels; null stays null.
        out.writeTypedList(questionList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseQuestionSubmitRequestParam> = Creator()
    }

    class Creator : Parcelable.Creator<CourseQuestionSubmitRequestParam> {
        override fun createFromParcel(parcel: Parcel): CourseQuestionSubmitRequestParam {
            return CourseQuestionSubmitRequestParam(
                if (parcel.readInt()==0)null else parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.createTypedArrayList(QuestionData.CREATOR)?.let { MovableList(it) })
        }

        override fun newArray(size: Int): Array<CourseQuestionSubmitRequestParam?> {
            return arrayOfNulls(size)
        }

    }
}
