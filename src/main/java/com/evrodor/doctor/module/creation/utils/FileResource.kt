/*
 * Parcels a file's URI, name, size, type, MIME type and optional path so the record can pass
 * between Android components. writeToParcel and the companion creator must keep the same field
 * order, or every field after a mismatch is misread.
 */
package com.evrodor.doctor.module.creation.utils

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import storage.FileType

data class FileResource(
    val uri: Uri,
    val filename: String,
    val size: Long,
    val type: FileType,
    val mimeType: String,
    val path: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FileResource> {
        override fun createFromParcel(parcel: Parcel): FileResource {
            // Only path may come back null. The URI, filename and MIME type are forced non-null
            // and throw if the parcel held null.
            return FileResource(
                parcel.readParcelable<Uri>(FileResource::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readLong(),
                FileType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FileResource?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeString(filename)
        out.writeLong(size)
        out.writeString(type.name)
        out.writeString(mimeType)
        out.writeString(path)
    }

}
