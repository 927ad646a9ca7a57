/*
 * Reports an unbind's outcome: success, or failure with code and optional message.
 */
package app.login3

interface UnbindCallback {
  /**
   * 解绑成功
   */
  fun onSuccess()

  /**
   * 解绑失败
   */
  fun onFailure(code: Int, msg: String?)
}
