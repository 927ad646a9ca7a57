/*
 * Receives a LoginInfo, with separate notifications for bound and unbound states.
 */
package app.login3

import com.cf.scan.user.model.LoginInfo

interface LoginInfoCallback {
  fun onBound(loginInfo: LoginInfo)

  fun onUnbound(loginInfo: LoginInfo)
}
