package com.cf.scan.repo.cloudconf.bean

import com.google.gson.annotations.SerializedName

// 说明: 充值界面 VIP权益 (one row of vip_rights)
data class VipRightInfoBean(

    // 说明: 图标
    @SerializedName("icon")
    val icon: String,

    // 说明: 标题
    @SerializedName("title")
    val title: String,

    // 说明: 副标题
    @SerializedName("subtitle")
    val subtitle: String
)
