package com.cf.scan.repo.cloudconf.bean.talrotor

import com.google.gson.annotations.SerializedName

// 说明: 文件转换 - 选择文件页的一个来源应用 (one source app of the file picker categories)
data class AppItemBean(

    // 说明: 应用名 (category key)
    @SerializedName("app_name")
    val appName: String,

    // 说明: 图标地址
    @SerializedName("icon_url")
    val iconUrl: String,

    // 说明: 显示名称
    @SerializedName("desc")
    val desc: String,

    // 说明: 1 = 递归扫描子目录
    @SerializedName("recursion")
    val recursion: Int,

    // 说明: 扫描目录 (relative to external storage root)
    @SerializedName("path_list")
    val pathList: ArrayList<String>
)
