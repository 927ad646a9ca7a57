/*
 * Contract reporting a bind's outcome: success, or failure with code and message.
 */
package app.login3

interface BindCallback {
  /**
   * 绑定成功
   */
  fun onSuccess()

  /**
   * 绑定失败
   */
  fun onFailure(code: Int, msg: String?)
}
