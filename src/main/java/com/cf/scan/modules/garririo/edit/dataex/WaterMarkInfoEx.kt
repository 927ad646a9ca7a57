/*
 * Carries an image path without the watermark, its watermark settings and a list of picture ids
 * through a Parcel. writeToParcel writes the path, then the watermark data, then the id count
 * followed by each id. Creator reads the values back in that same order, so the two methods must
 * change together.
 */
package com.cf.scan.modules.garririo.edit.dataex

import android.os.Parcel
import android.os.Parcelable

import com.cf.scan.img.bean.WatermarkData

import java.util.ArrayList

class WaterMarkInfoEx(var noWaterMarkPath: String, var watermarkData: WatermarkData, var picId: ArrayList<String>) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(noWaterMarkPath)
    parcel.writeParcelable(watermarkData, flags)
    parcel.writeInt(picId.size)
    picId.forEach {
      parcel.writeString(it)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<WaterMarkInfoEx> {
    override fun createFromParcel(parcel: Parcel): WaterMarkInfoEx {
      val path = parcel.readString()
      val watermarkData = parcel.readParcelable<WatermarkData>(WaterMarkInfoEx::class.java.classLoader)
      var count = parcel.readInt()
      val picIds = ArrayList<String>(count)
      // Reads exactly count strings, so a count of zero gives an empty list.
      while (count != 0) {
        picIds.add(parcel.readString()!!)
        count--
      }
      // The !! calls throw when the path or watermark data came back null instead of building the
      // object.
      return WaterMarkInfoEx(path!!, watermarkData!!, picIds)
    }

    override fun newArray(size: Int): Array<WaterMarkInfoEx?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<WaterMarkInfoEx> = Creator()
  }
}
