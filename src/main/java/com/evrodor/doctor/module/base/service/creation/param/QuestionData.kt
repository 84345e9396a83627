/*
 * Makes a question record and its options Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel must write and read the fields in exactly the same order. The nullable
 * id and option list are each preceded by an int marker. The option list is written as a count
 * followed by each Option's own fields. Option follows the same pattern and stores isAnswer as an
 * int, while SerializedName maps its JSON keys.
 */
package com.evrodor.doctor.module.base.service.creation.param

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize
data class QuestionData(
    var id: Long?,
    val questionTitle: String,
    val questionType: Int,
    val answer: String?,
    val questionOptions: List<Option>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Nullable values are preceded by a marker: 1 if present, 0 if null
            if (id != null) {
                writeInt(1)
                // The !! is needed because id is a var, which Kotlin cannot smart-cast after the
                // null check.
                writeLong(id!!)
            } else {
                writeInt(0)
            }

            writeString(questionTitle)
            writeInt(questionType)
            // writeString accepts null and readString returns it, so answer needs no marker.
            writeString(answer)

            if (questionOptions != null) {
                writeInt(1)
                // The count lets the reader know how many options follow: three options write 1,
                // 3, then three Option records. An empty list writes 1, 0 and comes back empty
                // rather than null.
                writeInt(questionOptions.size)
                for (option in questionOptions) {
                    option.writeToParcel(parcel, flags)
                }
            } else {
                writeInt(0)
            }
        }
    }

    data class Option(
        val id: Int,
        @SerializedName("option")
        val title: String,
        @SerializedName("type")
        val isAnswer: Boolean
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<Option> {
            override fun createFromParcel(parcel: Parcel): Option {
                // Kotlin evaluates the arguments left to right, matching the write order of id,
                // title and flag. Any nonzero flag becomes true.
                return Option(parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Option?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeInt(id)

                writeString(title)
                writeInt(if (isAnswer) 1 else 0)
            }

        }
    }

    companion object CREATOR : Parcelable.Creator<QuestionData> {
        /**
         * These are known questionType values; any other int still passes through parceling
         * unchanged.
         */
        const val SINGLE_CHOICE = 10
        const val MULTIPLE_CHOICE = 20

        override fun createFromParcel(parcel: Parcel): QuestionData {
            // A 0 marker means no long follows, so reading one anyway would shift every later
            // field.
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            // writeToParcel always writes a non-null title, so the !! holds for parcels it
            // produced.
            val questionTitle = parcel.readString()!!
            val questionType = parcel.readInt()
            val answer = parcel.readString()
            val questionOptions = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // The list is preallocated to the read count and filled by delegating each entry
                // to Option's creator.
                ArrayList<Option>(size).apply {
                    for (item in 0 until size) {
                        add(Option.createFromParcel(parcel))
                    }
                }
            }

            return QuestionData(id, questionTitle, questionType, answer, questionOptions)
        }

        override fun newArray(size: Int): Array<QuestionData?> {
            return arrayOfNulls(size)
        }
    }
}
