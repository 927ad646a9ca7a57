/*
 * RxJava consumer for an unbind response. A ret of 0 clears the bound flags for the given type,
 * saves the user cache and then calls onSuccess; any other ret goes to onFailure with the server
 * message.
 */
package app.user.session

import app.login3.UnbindCallback
import com.cf.scan.repo.cloud.bean.logout.response.UnbindRespBean
import com.cf.scan.user.User
import com.cf.scan.user.model.UnbindType
import io.reactivex.functions.Consumer

class UnbindSuccessConsumer<T>(private val type: UnbindType, private val callback: UnbindCallback?) : Consumer<T>{

  override fun accept(t: T) {
    val resp = t as UnbindRespBean
    // A missing respCommon or ret becomes -1, so it is reported as failure with code -1.
    val ret = resp.respCommon?.ret ?: -1
    if (ret == 0) {
      val u = User.getInstance()
      when(type) {
        UnbindType.Mobile -> {
          u.loginInfo?.isMobileBound = 0
          u.basicInfo?.isMobileVerified = 0
        }
        UnbindType.WeChat -> {
          u.loginInfo?.isWeChatBound = 0
        }
      }
      u.saveToCache()
      callback?.onSuccess()
    } else {
      callback?.onFailure(ret, resp.respCommon?.msg)
    }
  }
}
