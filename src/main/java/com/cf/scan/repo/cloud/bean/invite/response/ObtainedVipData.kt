/*
 * Response telling the client whether to show a tip after claiming VIP; false when need_pop_tips
 * is missing.
 */
package com.cf.scan.repo.cloud.bean.invite.response

import com.cf.scan.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

class ObtainedVipData : ResponseBaseBean() {
    /*
    * 领取vip，是否需要弹出提示
    * */
    @SerializedName("need_pop_tips")
    var needPopVipTips: Boolean = false
}
