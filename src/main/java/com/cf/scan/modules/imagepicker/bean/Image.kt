/*
 * Describes one picked image by id, name, path and the bucket it belongs to, and can be carried in
 * Intents as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: Long, String, String, Long, String. Equality and the hash use all five fields, so
 * separate instances with equal values match in sets and maps.
 */
package com.cf.scan.modules.imagepicker.bean

import android.os.Parcel
import android.os.Parcelable

class Image(

  var id: Long,

  var name: String,

  var path: String,

  var bucketId: Long,

  var bucketName: String

) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeString(name)
    parcel.writeString(path)
    parcel.writeLong(bucketId)
    parcel.writeString(bucketName)
  }

  /**
   * 0 means none of the written fields is a file descriptor.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Image) return false

    return id == other.id
            && name == other.name
            && path == other.path
            && bucketId == other.bucketId
            && bucketName == other.bucketName
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + path.hashCode()
    result = 31 * result + bucketId.hashCode()
    result = 31 * result + bucketName.hashCode()
    return result
  }

  override fun toString(): String {
    return "Image(id=$id, name=$name, path=$path, bucketId=$bucketId, bucketName=$bucketName)"
  }

  companion object CREATOR : Parcelable.Creator<Image> {
    /**
     * Reads in exactly the write order. A null string in the parcel makes the !! throw
     * NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel): Image {
      return Image(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<Image?> {
      return arrayOfNulls(size)
    }
  }

}
