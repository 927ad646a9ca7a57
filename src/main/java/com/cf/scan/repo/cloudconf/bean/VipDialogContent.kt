/*
 * Text for one VIP dialog: title and positive and negative button labels; keys are camelCase and
 * values default to empty.
 */
package com.cf.scan.repo.cloudconf.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class VipDialogContent {
    @SerializedName("title")
    var title: String = ""
    @SerializedName("btnPositiveText")
    var btnPositiveText: String = ""
    @SerializedName("btnNegativeTxt")
    var btnNegativeTxt: String = ""
}
