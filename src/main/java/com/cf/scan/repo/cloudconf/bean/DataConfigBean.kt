package com.cf.scan.repo.cloudconf.bean

import com.google.gson.annotations.SerializedName

// 说明: 服务器数据修改 配置
data class DataConfigBean(
    @SerializedName("award_vip_card")
    val awardVipCardBeanList: List<VipAwardCardBean>,

    @SerializedName("student_vip_card")
    val studentAwardVipCardBeanList: List<VipAwardCardBean>,

    @SerializedName("rolling_data")
    val rollingData: List<String>,

    // 说明: 充值界面 VIP标签说明
    @SerializedName("vip_rights")
    val vipRights:List<VipRightInfoBean>,

    // 说明: VIP相关配置规则说明文本
    @SerializedName("vip_rule_txt")
    val vipRuleTxt : String ,

    // 说明: 好友转赠活动规则
    @SerializedName("vip_present_activity_rule")
    val vipPresentActivityRule : String,

    // 说明: 好友邀请奖励配置
    @SerializedName("vip_present_each_invite_award")
    val vipPresentEachInviteAward : FriendInviteConfig,

    )
