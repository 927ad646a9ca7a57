/*
 * Hands a successful login response to UserBehavior.applyLoginResponse without logging, unlike
 * FastLoginSuccessConsumer.
 */
package app.user.session

import com.cf.scan.repo.cloud.bean.login.response.LoginResponseBean
import com.cf.scan.user.UserBehavior
import io.reactivex.functions.Consumer

/** 登录成功：把登录结果交给 UserBehavior 处理。 */
class LoginSuccessConsumer(val userBehavior: UserBehavior) : Consumer<LoginResponseBean> {

    override fun accept(loginResp: LoginResponseBean) {
        userBehavior.applyLoginResponse(loginResp)
    }
}
