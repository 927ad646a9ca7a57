package com.cf.scan.repo.cloud.bean.student

import com.cf.scan.repo.cloud.bean.RequestBaseBean

import com.google.gson.annotations.SerializedName

// 说明: 请求, 验证学生认证的请求字段
class StudentReq : RequestBaseBean() {

    // 说明: 学校名称
    @SerializedName("school_name")
    var schoolName: String? = null

    // 说明: 学校的邮箱地址
    @SerializedName("school_email")
    var schoolEmail: String? = null
}
