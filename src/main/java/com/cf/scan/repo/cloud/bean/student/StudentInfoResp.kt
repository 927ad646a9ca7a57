package com.cf.scan.repo.cloud.bean.student

import com.cf.scan.repo.cloud.bean.ResponseBaseBean

import com.google.gson.annotations.SerializedName

// 说明: 获取返回值解析
class StudentInfoResp : ResponseBaseBean() {

    // 说明: 是否是学生用户
    @SerializedName("is_student")
    var isStudent = false

    // 说明: 学生过期时间
    @SerializedName("expire_time")
    var expireTime:Long = 0

    // 说明: 身份认证时间
    @SerializedName("create_time")
    var createTime:Long = 0

    // 说明: 学生认证否过期
    @SerializedName("is_expired")
    var isExpired = false
}
