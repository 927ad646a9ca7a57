/*
 * Failure handler for tourist login. It logs, then reports a failed login with code -1 and the
 * error's message.
 */
package app.user.session

import app.util2.AppLog
import com.cf.scan.user.UserBehavior
import io.reactivex.functions.Consumer

class TouristLoginErrorConsumer(val userBehavior: UserBehavior) : Consumer<Throwable> {

    override fun accept(err: Throwable) {
        AppLog.error("UserBehavior", "tourist login failed")
        userBehavior.notifyLoginResult(false, -1, err.message)
    }
}
