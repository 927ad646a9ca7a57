package com.cf.scan.repo.cloudconf.bean

import com.google.gson.annotations.SerializedName

// 说明: 会员中心页面，会员激活成功奖品配置
data class VipAwardCardBean(

    // 说明: id
    @SerializedName("id")
    val id: Int,

    // 说明: 券名称
    @SerializedName("name")
    val name: String,

    // 说明: 券图标
    @SerializedName("icon_url")
    val icon: String,

    // 说明: 券描述
    @SerializedName("desc")
    val desc: String
)
