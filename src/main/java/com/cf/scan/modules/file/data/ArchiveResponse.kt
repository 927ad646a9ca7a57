/*
 * Parcelable result of an archive query: a file type, an optional archive id, a list of
 * ResponseFileInfo entries and an optional name and message. writeToParcel and CREATOR must read
 * and write the same fields in the same order, with the list written as a count followed by each
 * entry.
 */
package com.cf.scan.modules.file.data

import android.os.Parcel
import android.os.Parcelable
import com.cf.scan.repo.filecore.FileType

class ArchiveResponse(
    val fileType:FileType,
    val archiveId: String?,
    val fileInfoList: List<ResponseFileInfo>,
    val name:String? = "",
    val message: String? = null
) : Parcelable {
    /**
     * Leaves out fileType, name and message.
     */
    override fun toString(): String {
        return "ArchiveResponse(archiveId=$archiveId, fileInfoList=$fileInfoList)"
    }

    /**
     * Field order here must match createFromParcel exactly, or every later read gets the wrong
     * value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileType.name)
        dest.writeString(archiveId)
        // The count comes first so the reader knows how many entries to read. For example, 2 here
        // makes createFromParcel loop twice.
        dest.writeInt(fileInfoList.size)
        fileInfoList.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeString(name)
        dest.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArchiveResponse> = object : Parcelable.Creator<ArchiveResponse> {
            override fun createFromParcel(source: Parcel): ArchiveResponse {
                // fileType is never null when written, so its name is always present. valueOf
                // throws if that name is not a FileType constant.
                val type = FileType.valueOf(source.readString()!!)
                val id = source.readString()
                val len = source.readInt()
                val list = ArrayList<ResponseFileInfo>(len)
                var i = len
                while (i != 0) {
                    list.add(ResponseFileInfo.CREATOR.createFromParcel(source))
                    i--
                }
                val name = source.readString()
                val message = source.readString()
                return ArchiveResponse(type,id, list, name, message)
            }
            override fun newArray(size: Int): Array<ArchiveResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
