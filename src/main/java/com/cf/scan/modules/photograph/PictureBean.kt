/*
 * Describes one captured picture: its id, name, source, crop data and an optional watermark. It
 * implements Parcelable so it can be put into intents and bundles.
 */
package com.cf.scan.modules.photograph

import android.os.Parcel
import android.os.Parcelable
import com.cf.scan.common.Mode
import com.cf.scan.modules.garririo.edit.dataex.CutShapeEx
import com.cf.scan.modules.garririo.edit.dataex.WaterMarkInfoEx
import app.util2.DateFormatter

class PictureBean() : Parcelable {

    /**
     * Stamped with the current time when created; the parcel constructor replaces it with the
     * stored id.
     */
    var pictureId = DateFormatter.defaultFormatter.currentTime().toString()
    var name: String = ""
    var pictureFrom = Mode.PictureFrom.HOME_TAB
    var cutShape = CutShapeEx()

    var waterMarkInfo:WaterMarkInfoEx? = null

    fun getPreviewPath():String{
        // The preview file sits beside the edit file, e.g. editPath "/x/a.jpg" gives
        // "/x/a.jpg_preview".
        return "${cutShape.editPath}_preview"
    }


    companion object CREATOR : Parcelable.Creator<PictureBean> {
        override fun createFromParcel(parcel: Parcel): PictureBean {
            return PictureBean(parcel)
        }

        override fun newArray(size: Int): Array<PictureBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Fields are read in the order writeToParcel writes them (id, name, source, cut shape,
     * watermark), so any change on one side needs the same change on the other.
     */
    constructor(parcel: Parcel) : this() {
        pictureId = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        pictureFrom = parcel.readSerializable() as Mode.PictureFrom
        cutShape = parcel.readParcelable(CutShapeEx::class.java.classLoader)!!
        // The watermark may come back null, since a null waterMarkInfo is written as-is.
        waterMarkInfo = parcel.readParcelable(WaterMarkInfoEx::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pictureId)
        parcel.writeString(name)
        parcel.writeSerializable(pictureFrom)
        parcel.writeParcelable(cutShape, flags)
        parcel.writeParcelable(waterMarkInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
