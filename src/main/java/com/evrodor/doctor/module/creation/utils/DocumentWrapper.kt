/*
 * Carries a document's URI with its optional name and type across Android parcels. writeToParcel
 * and the companion creator must use the same field order: URI, then name, then type.
 */
package com.evrodor.doctor.module.creation.utils

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class DocumentWrapper(
    val uri: Uri,// 文件URI
    val name: String?,// 文件名称
    val type: String?// 文件类型
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DocumentWrapper> {
        override fun createFromParcel(parcel: Parcel): DocumentWrapper {
            // Reads the fields back in the order writeToParcel wrote them. The !! throws if the
            // parcel holds a null URI.
            return DocumentWrapper(
                parcel.readParcelable<Uri>(DocumentWrapper::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DocumentWrapper?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeString(name)
        out.writeString(type)
    }

}
