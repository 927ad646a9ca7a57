/*
 * Holds the picker options as mutable fields and carries them across an Intent as a Parcelable.
 * writeToParcel writes the five flags as bytes (1 or 0), then minSize and maxSize. The Parcel
 * constructor reads them back in that same order, so a field added to one must be added at the
 * same place in the other.
 */
package com.cf.scan.modules.imagepicker.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Options of the image picker, passed to it as the "ImagePickerConfig" extra. Alias names
 * (enableCamera, enableMultiSelect) read and write the same field.
 */
class Config() : Parcelable {

    var showCamera: Boolean = true
    var showVideo: Boolean = false
    var showGif: Boolean = false
    var multiSelect: Boolean = true
    var enableCrop: Boolean = false

    /** Fewest and most images the user may pick. */
    var minSize: Int = 1
    /**
     * Int.MAX_VALUE puts no practical cap on multi-select; ImagePickerActivity compares the
     * selection count against it.
     */
    var maxSize: Int = Int.MAX_VALUE

    /**
     * Neither alias has storage of its own: setting enableCamera = false reads back as showCamera
     * == false and is what gets parcelled.
     */
    var enableCamera: Boolean
        get() = showCamera
        set(value) {
            showCamera = value
        }

    var enableMultiSelect: Boolean
        get() = multiSelect
        set(value) {
            multiSelect = value
        }

    constructor(parcel: Parcel) : this() {
        // Any non-zero byte reads as true; only 0 is false.
        showCamera = parcel.readByte() != 0.toByte()
        showVideo = parcel.readByte() != 0.toByte()
        showGif = parcel.readByte() != 0.toByte()
        multiSelect = parcel.readByte() != 0.toByte()
        enableCrop = parcel.readByte() != 0.toByte()
        minSize = parcel.readInt()
        maxSize = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (showCamera) 1 else 0)
        parcel.writeByte(if (showVideo) 1 else 0)
        parcel.writeByte(if (showGif) 1 else 0)
        parcel.writeByte(if (multiSelect) 1 else 0)
        parcel.writeByte(if (enableCrop) 1 else 0)
        parcel.writeInt(minSize)
        parcel.writeInt(maxSize)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so it compiles to the static CREATOR field that Android's
     * Parcelable machinery looks up when rebuilding a Config from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Config> {
        /** Result extra holding the picked images. */
        const val EXTRA_IMAGES = "ImagePickerImages"

        /** Extra holding this config. */
        const val EXTRA_CONFIG = "ImagePickerConfig"

        override fun createFromParcel(parcel: Parcel): Config = Config(parcel)

        override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
    }
}
