package com.cf.scan.repo.cloud.bean.vip.response

import com.cf.scan.repo.cloud.bean.ResponseBaseBean

import com.google.gson.annotations.SerializedName

/**
 * vipInfo stays null when the key is absent. Its own fields are nullable despite their defaults,
 * so read them with null handling.
 */
class VipInfoResp : ResponseBaseBean() {

    // 说明: 会员信息
    @SerializedName("vip_info")
    var vipInfo: VipInfo? = null

    // 说明: 会员信息
    class VipInfo {
        // 说明: 会员类型
        @SerializedName("vip_type")
        var vipType: Int? = 0

        // 说明: 到期时间
        @SerializedName("expire_time")
        var expireTime: Long? = 0

        // 说明: 到期时间, 字符串
        @SerializedName("expire_duration_sec")
        var expireDurationSec: String? = ""

        // 说明: 充值次数
        @SerializedName("pay_time")
        var payTimes: Int? = 0

        // 说明: 套餐key
        @SerializedName("taocan_key")
        var vipPackage: String? = ""
    }
}
