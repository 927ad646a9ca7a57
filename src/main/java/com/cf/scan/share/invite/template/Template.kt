/*
 * Holds one invite template as Gson parses it from the JSON keys named in each SerializedName
 * annotation. Keys absent from the JSON keep the defaults below.
 */
package com.cf.scan.share.invite.template

import com.google.gson.annotations.SerializedName

class Template {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("material")
    var material: Int = 0

    @SerializedName("thumbUrl")
    var thumbUrl: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("title")
    var title: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("shareTo")
    var shareTo: Int = 0
}
