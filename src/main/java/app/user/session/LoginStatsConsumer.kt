/*
 * Reports a status event for a login response. The logic is the same as FastLoginStatsConsumer:
 * login and user types plus two byte flags.
 */
package app.user.session

import app.stats.StatusEvent
import com.cf.scan.repo.cloud.bean.login.response.LoginResponseBean
import io.reactivex.functions.Consumer

/** 上报登录用户的搜题开关与受邀状态。 */
object LoginStatsConsumer : Consumer<LoginResponseBean> {

    override fun accept(loginResp: LoginResponseBean) {
        val userAttr = loginResp.userAttrs
        // A missing userAttrs, or any switch value other than 1, reports souti_type as 0.
        val soutiType = if (userAttr != null && userAttr.searchQuestionSwitch == 1) 1 else 0
        val userInfo = loginResp.userInfo
        // Because the test is for exactly true, a null isInvited counts as not invited and gives
        // 0.
        val inviteType = if (userInfo != null && userInfo.isInvited == true) 1 else 0
        StatusEvent().apply {
            addLoginType()
            addUserType()
            putByte("souti_type", soutiType.toByte())
            putByte("invite_type", inviteType.toByte())
            report()
        }
    }
}
