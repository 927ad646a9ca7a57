/*
 * Settings for the VIP back popup: subtitle text and flag, show count and ticket texts, with these
 * defaults used for absent keys.
 */
package com.cf.scan.repo.cloudconf.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class VipBackPopBean {
    @SerializedName("sub_title_text")
    var subTitle: String = "「示例科技」旗下文件扫描软件"
    @SerializedName("sub_title_show")
    var subTitleShowFlag: Int = 1
    // 说明: 显示次数
    @SerializedName("show_times")
    var showTimes: Int = -1
    @SerializedName("ticket_title")
    var ticketTitle: String = ""
    @SerializedName("ticket_sub_title")
    var ticketSubTitle: String = ""
    @SerializedName("ticket_ext_text")
    var ticketExtText: String = ""
    /**
     * ticketRate is kept as a string, so any number formatting comes from the server.
     */
    @SerializedName("ticket_rate")
    var ticketRate: String = ""
}
