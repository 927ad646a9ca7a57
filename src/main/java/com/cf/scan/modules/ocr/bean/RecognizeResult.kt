/*
 * Bundles one recognition outcome so it can travel through a Parcel. It carries the file info, the
 * text before and after typesetting, a download URL, an optional base64 string and the
 * auto-typeset flag.
 */
package com.cf.scan.modules.ocr.bean

import android.os.Parcel
import android.os.Parcelable
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.repo.filecore.FileType

data class RecognizeResult(
    val fileInfo: ResponseFileInfo = ResponseFileInfo("", FileType.NORMAL, "", ""),
    val recognizeResult: String = "",
    val recognizeResultBeforeTypeset: String = "",
    val docDownloadUrl:String = "",
    val base64Excel:String? = "",
    var isAutoTypeset:Boolean = false,
) : Parcelable {
    // Written by hand in the field order above (no Parcelize compiler plugin in this build).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads the fields back in exactly this order, so any change to this
        // order must be repeated there.
        dest.writeParcelable(fileInfo, flags)
        dest.writeString(recognizeResult)
        dest.writeString(recognizeResultBeforeTypeset)
        dest.writeString(docDownloadUrl)
        dest.writeString(base64Excel)
        // The Boolean is sent as 1 or 0, and the reader turns only 1 back into true.
        dest.writeInt(if (isAutoTypeset) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecognizeResult> = object : Parcelable.Creator<RecognizeResult> {
            override fun createFromParcel(parcel: Parcel): RecognizeResult {
                // The values are passed by position and must match the constructor's parameter
                // order.
                return RecognizeResult(
                    parcel.readParcelable(ResponseFileInfo::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() == 1
                )
            }

            // This is required by Parcelable.Creator for array unmarshalling, and it returns an
            // array of nulls of the given size.
            override fun newArray(size: Int): Array<RecognizeResult?> = arrayOfNulls(size)
        }
    }
}
