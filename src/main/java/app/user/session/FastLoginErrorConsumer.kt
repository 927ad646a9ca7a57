/*
 * Failure handler for fast login or the vip fetch. It logs, then reports a failed login with code
 * -1 and the error message, which may be null.
 */
package app.user.session

import app.util2.AppLog
import com.cf.scan.user.UserBehavior
import io.reactivex.functions.Consumer

/**
 * 快捷登录或拉取会员信息失败：记录日志并通知登录失败。
 */
class FastLoginErrorConsumer(val userBehavior: UserBehavior) : Consumer<Throwable> {

    override fun accept(err: Throwable) {
        AppLog.error("UserBehavior", "fast-login or get-vip-info error occur")
        userBehavior.notifyLoginResult(false, -1, err.message)
    }
}
