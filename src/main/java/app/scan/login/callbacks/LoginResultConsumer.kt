/*
 * Turns an RxJava login response into the callback's two arguments: true only when
 * userAttrs.searchQuestionSwitch equals 1, and the response's common message, which may be null.
 */
package app.scan.login.callbacks

import com.cf.scan.repo.cloud.bean.login.response.LoginResponseBean
import io.reactivex.functions.Consumer

class LoginResultConsumer(private val callback: (Boolean, String?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        val userInfo = t as LoginResponseBean

        var searchQuestionSwitch = false

        userInfo.userAttrs?.searchQuestionSwitch?.run {
            if (this == 1) searchQuestionSwitch = true
        }
        callback(searchQuestionSwitch, userInfo.respCommon?.msg)
    }
}
