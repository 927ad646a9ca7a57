/*
 * Parcelable PDF export settings: page size, orientation, password, page-number placement, flags
 * and margin. Enums travel as their names and booleans as 1 or 0.
 */
package com.cf.scan.modules.pdf.core

import android.os.Parcel
import android.os.Parcelable

data class PdfSetting(
    var page: PdfPage = PdfPage.DEFAULT,
    var pageDirection: PdfPageDirection = PdfPageDirection.AUTO,
    var encryptPwd: String = "",
    var pageNumGravity: PdfPageNumGravity = PdfPageNumGravity.NONE,
    var showEdge: Boolean = false,
    var hasWatermarkText: Boolean = false,
    var hasSignature: Boolean = false,
    val margin: Int = 20
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other misreads every later field.
     */
    constructor(parcel: Parcel) : this(
        PdfPage.valueOf(parcel.readString()!!),
        PdfPageDirection.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        PdfPageNumGravity.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(page.name)
        parcel.writeString(pageDirection.name)
        parcel.writeString(encryptPwd)
        parcel.writeString(pageNumGravity.name)
        parcel.writeInt(if (showEdge) 1 else 0)
        parcel.writeInt(if (hasWatermarkText) 1 else 0)
        parcel.writeInt(if (hasSignature) 1 else 0)
        parcel.writeInt(margin)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery can rebuild PdfSetting from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PdfSetting> {
        override fun createFromParcel(parcel: Parcel): PdfSetting {
            return PdfSetting(parcel)
        }

        override fun newArray(size: Int): Array<PdfSetting?> {
            return arrayOfNulls(size)
        }
    }
}
