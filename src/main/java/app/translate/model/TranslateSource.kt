/*
 * Gson model for a translation source language: its code, its display name and the targets it can
 * translate into.
 */
package app.translate.model

import com.google.gson.annotations.SerializedName

class TranslateSource {
    @SerializedName("src")
    var src: String? = null

    @SerializedName("src_name")
    var srcName: String? = null

    @SerializedName("targets")
    var targets: Array<TranslateTarget> = arrayOf()
}
