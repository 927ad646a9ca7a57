/*
 * Adapts a BindCallback result to a WXAuthCallback, logging each outcome. On failure the code
 * passes through and the message becomes "errCode: <code>, errMsg: <msg>".
 */
package app.wechat

import app.login3.BindCallback
import app.util2.AppLog
import app.wechat.auth.WXAuthCallback

class WXAuthDelegate(private val callback: WXAuthCallback?) : BindCallback {

  override fun onSuccess() {
    AppLog.logger.log(TAG, "bind wechat successfully")
    callback?.onSuccess()
  }

  override fun onFailure(code: Int, msg: String?) {
    AppLog.logger.log(TAG, "bind wechat failed, errCode: $code, errMsg: $msg")
    callback?.onFailure(code, "errCode: $code, errMsg: $msg")
  }

  private companion object {
    private const val TAG = "WXAuthDelegate"
  }
}
