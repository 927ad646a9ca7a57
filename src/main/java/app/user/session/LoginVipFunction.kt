/*
 * Chains a user-info fetch after login. The response argument is ignored, and fetchUserInfo's
 * result is returned as Any.
 */
package app.user.session

import app.cloud.invite.CloudRequests
import com.cf.scan.repo.cloud.bean.login.response.LoginResponseBean
import io.reactivex.functions.Function

/**
 * 拿到登录响应后继续拉取用户信息。
 */
object LoginVipFunction : Function<LoginResponseBean, Any> {

    override fun apply(loginInfo: LoginResponseBean): Any {
        return CloudRequests.fetchUserInfo()
    }
}
