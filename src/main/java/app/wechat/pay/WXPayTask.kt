/*
 * Holds an IWXAPI, pay parameters and callback, plus a transaction id of WXPayTask_ followed by
 * DateFormatter.format().
 */
package app.wechat.pay

import app.util2.DateFormatter
import com.tencent.mm.opensdk.openapi.IWXAPI

class WXPayTask(val wxApi: IWXAPI, val payParams: String, val callback: WXPayCallback?) {
  val transaction = "$TASK_PAY${DateFormatter.format()}"

  private companion object {
    private const val TASK_PAY = "WXPayTask_"
  }
}
