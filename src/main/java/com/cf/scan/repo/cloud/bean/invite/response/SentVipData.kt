/*
 * Response about sent VIP cards: Gson maps the card count, a countdown in seconds, the VIP days
 * and the users who accepted.
 */
package com.cf.scan.repo.cloud.bean.invite.response

import com.cf.scan.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

class SentVipData : ResponseBaseBean() {
    @SerializedName("get_vipcard_number")
    var obtainedVipCards: Int = 0

    /**
     * A Long keeps large second counts; it stays 0 when count_down is missing.
     */
    @SerializedName("count_down")
    var leftTimeInSecs: Long = 0

    @SerializedName("vip_days")
    var obtainedVipDays: Int = 0

    @SerializedName("list")
    var acceptVipUsers: List<AcceptVipUser>? = null

    class AcceptVipUser() {
        // 用户头像
        @SerializedName("avatar")
        var avatar: String? = null

        // 用户昵称
        @SerializedName("nick")
        var nickname: String? = null
    }
}
