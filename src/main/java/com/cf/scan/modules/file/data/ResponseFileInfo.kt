/*
 * Parcelable description of one file in an archive response: its path, type, id, optional
 * thumbnail and hash, size and a mutable flags int. As a data class, equality and hashing use all
 * seven fields, including flags.
 */
package com.cf.scan.modules.file.data

import android.os.Parcel
import android.os.Parcelable
import com.cf.scan.repo.filecore.FileType

data class ResponseFileInfo(
    val path: String,
    val type: FileType,
    val fileId: String,
    val thumbnailPath: String? = null,
    val hash: String? = null,
    val size: Long = 0,
    var flags: Int = 0
) : Parcelable {
    /**
     * Leaves out hash, size and flags.
     */
    override fun toString(): String {
        return "ResponseFileInfo(path='$path', type=$type, fileId='$fileId', thumbnailPath=$thumbnailPath)"
    }

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeString(type.name)
        dest.writeString(fileId)
        dest.writeString(thumbnailPath)
        dest.writeString(hash)
        dest.writeLong(size)
        // The parameter flags hides the property, so this. is needed to write the stored flags
        // rather than the parcel flags argument.
        dest.writeInt(this.flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseFileInfo> = object : Parcelable.Creator<ResponseFileInfo> {
            override fun createFromParcel(parcel: Parcel): ResponseFileInfo {
                val path: String? = parcel.readString()
                val type = FileType.valueOf(parcel.readString()!!)
                val fileId: String? = parcel.readString()
                val thumbnailPath: String? = parcel.readString()
                val hash: String? = parcel.readString()
                val size: Long = parcel.readLong()
                val flags = parcel.readInt()
                // If path or fileId is read back as null, the !! throws NullPointerException.
                return ResponseFileInfo(path!!, type, fileId!!, thumbnailPath, hash, size, flags)
            }
            override fun newArray(size: Int): Array<ResponseFileInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
