/*
 * One feature item in the new-version guide's funcList: title, description and icon URL, each
 * empty by default.
 */
package com.cf.scan.repo.cloudconf.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class NewVerFuncBean {
    @SerializedName("title")
    var title: String = ""

    @SerializedName("desc")
    var desc: String = ""

    @SerializedName("icon_url")
    var iconUrl: String = ""
}
