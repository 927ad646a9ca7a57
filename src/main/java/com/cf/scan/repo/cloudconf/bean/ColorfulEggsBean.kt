package com.cf.scan.repo.cloudconf.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

// 说明: 彩蛋相关说明.
// 使用: 包含uuid, app_version等区分判断
@Keep
class ColorfulEggsBean {

    // 说明: 枚举, 包含所有有彩蛋的app_versions
    @SerializedName("app_versions")
    var appVersionList: List<String>? = null

    // 说明: 枚举, 包含所有属于该彩蛋的uuid
    @SerializedName("user_identifiers")
    var uidList: List<String>? = null
}
