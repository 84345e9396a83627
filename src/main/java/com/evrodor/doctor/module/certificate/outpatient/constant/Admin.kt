/*
 * Singleton Role that writes a single int to a Parcel and restores itself as the same object, so
 * type checks such as `is Admin` still work after a Bundle round trip.
 */
package com.evrodor.doctor.module.certificate.outpatient.constant

import android.os.Parcel
import android.os.Parcelable

object Admin : Role() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Admin> = AdminCreator()

    class AdminCreator : Parcelable.Creator<Admin> {
        override fun createFromParcel(source: Parcel): Admin {
            // The int is read and not checked, and the singleton is returned whatever its value.
            source.readInt()
            return Admin
        }

        override fun newArray(size: Int): Array<Admin?> {
            return arrayOfNulls(size)
        }
    }
}
