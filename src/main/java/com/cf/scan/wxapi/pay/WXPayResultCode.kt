/*
 * Pairs each WeChat payment outcome with the integer code in value.
 */
package com.cf.scan.wxapi.pay

// 定义结果码
enum class WXPayResultCode(val value: Int) {
    WX_CANCELED(-2),
    WX_ERROR(-1),
    WX_SUCCESS(0),
    WX_UNSUPPORTED(1),
    INVALID_PARAMS(2)
}
