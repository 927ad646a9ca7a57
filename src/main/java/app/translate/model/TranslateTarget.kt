package app.translate.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model for one translation target, holding its code and display name.
 */
class TranslateTarget {
    @SerializedName("target")
    var target: String? = null

    @SerializedName("target_name")
    var targetName: String? = null
}
