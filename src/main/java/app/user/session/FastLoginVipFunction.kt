/*
 * Chains the vip-info fetch after fast login. The login response is ignored, and the result of
 * CloudRequests.fetchVipInfo is returned as Any after a log line.
 */
package app.user.session

import app.cloud.invite.CloudRequests
import app.util2.AppLog
import com.cf.scan.repo.cloud.bean.login.response.LoginResponseBean
import io.reactivex.functions.Function

/**
 * 拿到快捷登录响应后拉取会员信息。
 */
object FastLoginVipFunction : Function<LoginResponseBean, Any> {

    override fun apply(loginResp: LoginResponseBean): Any {
        AppLog.info("UserBehavior", "[fastLogin] ready to fetch vip info")
        return CloudRequests.fetchVipInfo()
    }
}
