package com.cf.scan.repo.cloud.bean.student

import com.cf.scan.repo.cloud.bean.RequestBaseBean

import com.google.gson.annotations.SerializedName

// 说明: 请求, 验证验证码
class StudentReqVerify : RequestBaseBean() {

    // 说明: 验证码
    @SerializedName("verify_code")
    var verifyCode: String? = null
}
