/*
 * Carries a document's Uri, optional name and optional type through an Android Parcel, for example
 * inside an Intent or saved state. writeToParcel and the CREATOR must keep the same field order:
 * uri, then name, then type.
 */
package com.evrodor.qniu.source

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class DocumentWrapper(
    val uri: Uri,
    val name: String?,
    val type: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(name)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentWrapper> {
            // Reads the fields back in write order; the !! throws if the Uri comes back null.
            override fun createFromParcel(parcel: Parcel) = DocumentWrapper(
                parcel.readParcelable<Uri>(DocumentWrapper::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<DocumentWrapper>(size)
        }
    }
}
