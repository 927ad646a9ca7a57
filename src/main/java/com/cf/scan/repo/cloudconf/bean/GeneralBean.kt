/*
 * General cloud settings; the class has a no-argument constructor, so Gson keeps these
 * initializers for absent keys and the popup configs are non-null unless the JSON sends null.
 */
package com.cf.scan.repo.cloudconf.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

// 说明: 常规配置说明
@Keep
class GeneralBean {

    // 说明: 彩蛋配置
    @SerializedName("colorful_eggs")
    var colorfulEggsBean: ColorfulEggsBean? = null

    /**
     * Unlike the other keys here, this one is camelCase on the server.
     */
    @SerializedName("isAutoClipOpened")
    var isAutoClipOpened: Int = 1

    /**
     * Stays 50 when max_scan_count is missing.
     */
    @SerializedName("max_scan_count")
    var maxTakePicCnt: Int = 50

    // 说明: 多图扫描, 普通用户能用的次数
    @SerializedName("batch_scan_free_count")
    var fileScanFreeSaveCnt: Int = 5

    @SerializedName("watermark_logo")
    var watermarkLogo: String = ""

    @SerializedName("scan_tab_index")
    var scanTabIndex: Int = 0

    @SerializedName("vip_back_pop")
    var vipBackPop: VipBackPopBean = VipBackPopBean()

    @SerializedName("vip_free_gif")
    var vipFreeGif: Int = 0

    @SerializedName("new_version_guide_pop")
    var newVerGuidePop: NewVerGuideBean = NewVerGuideBean()
}
