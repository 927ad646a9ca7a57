/*
 * Parcelable record pairing a permission name with string resource ids for its display name and
 * description, sent to PermissionActivity as an intent list.
 */
package com.cf.scan.permission

import android.os.Parcel
import android.os.Parcelable

open class PermissionInfo(var permission: String?, var nameRes: Int, var descRes: Int) : Parcelable {

    override fun describeContents(): Int {
        // Zero, since no file descriptors are written.
        return 0
    }

    /**
     * Fields are written as permission, nameRes, descRes; the parcel constructor must read them
     * back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(permission)
        dest.writeInt(nameRes)
        dest.writeInt(descRes)
    }

    constructor(inParcel: Parcel) : this(inParcel.readString(), inParcel.readInt(), inParcel.readInt())


    companion object {
        // JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
        @JvmField
        val CREATOR = object : Parcelable.Creator<PermissionInfo> {
            override fun createFromParcel(source: Parcel): PermissionInfo {
                return PermissionInfo(source)
            }

            override fun newArray(size: Int): Array<PermissionInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
