/*
 * Root Gson model of the cloud configuration, split into time tasks, general settings and
 * per-feature VIP permission dialogs; each part stays null if its key is absent.
 */
package com.cf.scan.repo.cloudconf.bean

import androidx.annotation.Keep

import com.cf.scan.common.timetask.TimeTaskBean

import com.google.gson.annotations.SerializedName

// 说明: 云端配置说明
// 使用: 云端服务器
@Keep
class CloudConfBean {

    @SerializedName("time_task")
    var timeTaskBeanList: List<TimeTaskBean>? = null

    @SerializedName("general")
    var generalBean: GeneralBean? = null

    @SerializedName("vip_permissions")
    var vipPermissionBeans: VipPermissionBeans? = null
}
