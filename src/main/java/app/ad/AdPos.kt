/*
 * Holds one ad position read by Gson; the ad_id, ad_provider_name and ad_provider_selector JSON
 * keys map to shorter property names.
 */
package app.ad

import com.google.gson.annotations.SerializedName

data class AdPos(
    @SerializedName("comment")
    val comment: String? = "",
    @SerializedName("posId")
    val posId: String? = "",
    @SerializedName("ad_id")
    val nativeId: String? = "",
    @SerializedName("ad_provider_name")
    val provider: String? = "",
    @SerializedName("ad_provider_selector")
    val selector: String? = ""
)
