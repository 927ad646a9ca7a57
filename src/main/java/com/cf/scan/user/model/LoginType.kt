package com.cf.scan.user.model

/**
 * value is the numeric code for each login method; WECHAT and WECHAT_H5 carry different codes.
 */
enum class LoginType(val value:Int) {
    QQ(1),//qq登录

    WECHAT(2),//微信登录

    WECHAT_H5(3),//微信登录

    MOBILE(4),//手机号登录

    FAST(5),//快速登录

    TOURIST(6),//游客登录

    QQMINI(7),//QQ小程序登录
}
