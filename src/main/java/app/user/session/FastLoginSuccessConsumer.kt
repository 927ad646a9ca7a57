/*
 * Forwards a successful fast-login response to UserBehavior.applyLoginResponse. The success log is
 * written only after that call returns.
 */
package app.user.session

import com.cf.scan.repo.cloud.bean.login.response.LoginResponseBean
import com.cf.scan.user.UserBehavior
import app.util2.AppLog
import io.reactivex.functions.Consumer

/**
 * 快捷登录成功：把登录结果交给 UserBehavior 处理。
 */
class FastLoginSuccessConsumer(val userBehavior: UserBehavior) : Consumer<LoginResponseBean> {

    override fun accept(loginResp: LoginResponseBean) {
        userBehavior.applyLoginResponse(loginResp)
        AppLog.info("UserBehavior", "fast login succeed")
    }
}
