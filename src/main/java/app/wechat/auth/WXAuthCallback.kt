/*
 * Outcome of a WeChat auth request: success, or failure with code and message.
 */
package app.wechat.auth

interface WXAuthCallback {
  fun onSuccess()

  fun onFailure(code: Int, msg: String?)
}
