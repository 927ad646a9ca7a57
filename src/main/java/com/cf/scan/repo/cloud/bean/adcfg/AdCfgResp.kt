package com.cf.scan.repo.cloud.bean.adcfg

import app.ad.AdPos
import com.cf.scan.repo.cloud.bean.ResponseBaseBean
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class AdCfgResp : ResponseBaseBean() {

    @SerializedName("remain_count")
    var remainCount: Int = 0

    @SerializedName("ad_cd")
    var adCd: Int = 0

    @SerializedName("client_extra_cfg")
    var adCfg: String? = null

    /**
     * Parses [adCfg] as JSON on each access; null when it is null or empty.
     */
    val adPos: AdPos?
        get() {
            // Copied to a local because adCfg is a mutable var and cannot be smart-cast after the
            // null check.
            val cfg = adCfg
            return if (cfg.isNullOrEmpty()) null else Gson().fromJson(cfg, AdPos::class.java)
        }
}
