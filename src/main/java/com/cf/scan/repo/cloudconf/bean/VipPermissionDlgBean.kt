/*
 * Per-feature VIP permission setup: a year-VIP Int flag, four dialog text sets for different
 * usage-count states, and four intro lines.
 */
package com.cf.scan.repo.cloudconf.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class VipPermissionDlgBean {
    @SerializedName("is_year")
    var yearVipFlag: Int = 0
    /**
     * The four dialog configs are val with empty VipDialogContent defaults, so app code cannot
     * replace them and gets non-null objects when keys are absent.
     */
    @SerializedName("has_ad_count")
    val hasAdCountCfg: VipDialogContent = VipDialogContent()
    @SerializedName("has_count")
    val hasCountCfg: VipDialogContent = VipDialogContent()
    @SerializedName("day_count_use_up")
    val dayCountUseUp: VipDialogContent = VipDialogContent()
    @SerializedName("no_use_count")
    val noUseCount: VipDialogContent = VipDialogContent()

    // 说明: 权益介绍文本
    @SerializedName("intro_text1")
    var introduceText1: String = ""
    @SerializedName("intro_text2")
    var introduceText2: String = ""
    @SerializedName("intro_text3")
    var introduceText3: String = ""
    @SerializedName("intro_text4")
    var introduceText4: String = ""
}
