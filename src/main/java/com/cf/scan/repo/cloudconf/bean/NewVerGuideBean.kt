/*
 * New-version guide popup settings whose Int flags and default texts apply when the server omits
 * keys; funcList holds NewVerFuncBean feature items and starts empty.
 */
package com.cf.scan.repo.cloudconf.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class NewVerGuideBean {
    // 说明: 新用户是否显示
    @SerializedName("new_user_show")
    var newUserShowFlag:Int = 0
    @SerializedName("sub_title_text")
    var subTitle: String = "「示例科技」旗下文件扫描软件"
    @SerializedName("sub_title_show")
    var subTitleShowFlag: Int = 1
    @SerializedName("btn_text")
    var btnText: String = "开启新版"
    @SerializedName("func_list")
    var funcList: ArrayList<NewVerFuncBean> = arrayListOf()
}
