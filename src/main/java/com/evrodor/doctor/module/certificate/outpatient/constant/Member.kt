/*
 * Singleton Role for members, parcelled the same way as Admin: one int is written, and the same
 * object comes back on read.
 */
package com.evrodor.doctor.module.certificate.outpatient.constant

import android.os.Parcel
import android.os.Parcelable

object Member : Role() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Member> = MemberCreator()

    class MemberCreator : Parcelable.Creator<Member> {
        override fun createFromParcel(source: Parcel): Member {
            source.readInt()
            return Member
        }

        override fun newArray(size: Int): Array<Member?> {
            return arrayOfNulls(size)
        }
    }
}
