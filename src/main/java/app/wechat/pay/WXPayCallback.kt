package app.wechat.pay

import com.cf.scan.wxapi.pay.WXPayResultCode

/**
 * ERR_COMM pay responses arrive as onError(WX_ERROR); ERR_USER_CANCEL as onCancel.
 */
interface WXPayCallback {
  /**
   * 支付成功
   */
  fun onSuccess()

  /**
   * 支付失败
   */
  fun onError(result: WXPayResultCode)

  /**
   * 用户取消支付
   */
  fun onCancel()
}
