/*
 * Carries the settings for opening a web page (address, title, source code and feature code) and
 * lets them cross Android component boundaries as a Parcelable. The parcel constructor reads
 * fields in exactly the order writeToParcel writes them. The CREATOR companion rebuilds instances
 * from a parcel. Equality, hashing and toString cover all four fields.
 */
package com.cf.scan.modules.web.model

import android.os.Parcel
import android.os.Parcelable

class WebParams(val url : String?,val title : String?,val source: Int?,val webFeature:Int?):Parcelable {
    /**
     * Reads must match writeToParcel's order: two strings, then two boxed values. The `as? Int`
     * turns a written null back into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
        // writeValue is used so that null Ints survive the round trip.
        parcel.writeValue(source)
        parcel.writeValue(webFeature)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two instances are equal only when all four fields match; null equals null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is WebParams) {
            if (url != other.url ||
                title != other.title ||
                source != other.source ||
                webFeature!= other.webFeature) {
                return false
            }
        } else {
            return false
        }
        return true
    }

    /**
     * Kotlin's nullable hashCode gives 0 for a null field. For example, url "a" (hash 97) with the
     * other fields null yields 97·31³ = 2889727.
     */
    override fun hashCode() : Int{
        var result = url.hashCode()
        result = 31 * result + (title.hashCode() ?: 0)
        result = 31 * result + (source.hashCode() ?: 0)
        result = 31 * result + (webFeature.hashCode() ?: 0)
        return result;
    }
    override fun toString() : String{
        val b : StringBuilder = StringBuilder()
        b.append("WebParams(url=").append(url).append(", title=").append(title).append(", source=").append(source).append(", webFeature=").append(webFeature).append(")");
        return b.toString();
    }

    /**
     * Android looks up a static field named CREATOR on Parcelable classes, and a named companion
     * object supplies it.
     */
    companion object CREATOR : Parcelable.Creator<WebParams> {
        override fun createFromParcel(parcel: Parcel): WebParams {
            return WebParams(parcel)
        }

        override fun newArray(size: Int): Array<WebParams?> {
            return arrayOfNulls(size)
        }
    }

}
