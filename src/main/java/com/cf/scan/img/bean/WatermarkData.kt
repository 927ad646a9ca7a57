/*
 * Holds watermark text, corner mark index, path and text, text size, rotation, a spread flag and a
 * color as a Parcelable value with field-by-field equality. writeToParcel and createFromParcel
 * must list the fields in the same order and types, since a parcel stores no names. equals and
 * hashCode cover the same eight fields, so equal objects always hash equally.
 */
package com.cf.scan.img.bean

import android.os.Parcel
import android.os.Parcelable

class WatermarkData(
    var watermarkText: String,
    var cornerMark: Int,
    var cornerMarkPath: String,
    var cornerMarkText: String,
    var watermarkTextSize: Float,
    var watermarkRotationAngle: Float,
    var isSpread: Boolean,
    var watermarkColor: Int
) :
    Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WatermarkData) return false

        if (watermarkText != other.watermarkText) return false
        if (cornerMark != other.cornerMark) return false
        if (cornerMarkPath != other.cornerMarkPath) return false
        if (cornerMarkText != other.cornerMarkText) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Float.hashCode below, so equals and hashCode stay consistent.
        if (watermarkTextSize.compareTo(other.watermarkTextSize) != 0) return false
        if (watermarkRotationAngle.compareTo(other.watermarkRotationAngle) != 0) return false
        if (isSpread != other.isSpread) return false
        if (watermarkColor != other.watermarkColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = watermarkText.hashCode()
        result = 31 * result + cornerMark
        result = 31 * result + cornerMarkPath.hashCode()
        result = 31 * result + cornerMarkText.hashCode()
        result = 31 * result + watermarkTextSize.hashCode()
        result = 31 * result + watermarkRotationAngle.hashCode()
        result = 31 * result + (if (isSpread) 1 else 0)
        result = 31 * result + watermarkColor
        return result
    }

    override fun toString(): String {
        return "WatermarkData(watermarkText=$watermarkText, cornerMark=$cornerMark, cornerMarkPath=$cornerMarkPath, cornerMarkText=$cornerMarkText, watermarkTextSize=$watermarkTextSize, watermarkRotationAngle=$watermarkRotationAngle, isSpread=$isSpread, watermarkColor=$watermarkColor)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(watermarkText)
        parcel.writeInt(cornerMark)
        parcel.writeString(cornerMarkPath)
        parcel.writeString(cornerMarkText)
        parcel.writeFloat(watermarkTextSize)
        parcel.writeFloat(watermarkRotationAngle)
        // The Boolean is written as 1 or 0 and read back with != 0.
        parcel.writeInt(if (isSpread) 1 else 0)
        parcel.writeInt(watermarkColor)
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<WatermarkData> {
        override fun createFromParcel(parcel: Parcel): WatermarkData {
            // Null strings read from the parcel become empty strings, since the constructor takes
            // non-null values. The reads follow writeToParcel's order exactly.
            return WatermarkData(
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WatermarkData?> {
            return arrayOfNulls(size)
        }


    }


}
