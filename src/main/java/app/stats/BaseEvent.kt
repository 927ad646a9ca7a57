/*
 * Base analytics event that subclasses fill with shared user attributes read from the User
 * singleton. Each add method reads the current login or VIP info, puts one coded field and returns
 * the same event, so calls can be chained before report.
 */
package app.stats

import com.cf.scan.user.User
import tracker.event.AnalyticsEvent

open class BaseEvent : AnalyticsEvent {

    constructor(tableName: String) : super(tableName)

    fun addUserType(): BaseEvent {
        val ui = User.getInstance().loginInfo
        // New users (isNewUser 1) get 1, otherwise students get 3 and everyone else 2.
        val user_type = if (ui != null && ui.isNewUser == 1) {
            1
        } else {
            if (User.getInstance().isStudent()) 3 else 2
        }
        put("user_type", user_type)
        return this
    }

    fun addBindState(): BaseEvent {
        val ui = User.getInstance().loginInfo
        val bind = if (ui == null || ui.isWeChatBound != 1 || ui.isWeChatBound != 1) {
            2
        } else {
            1
        }
        put("bind", bind)
        return this
    }

    fun addLoginType(): BaseEvent {
        val ui = User.getInstance().loginInfo
        // Mobile binding wins: 1 if mobile bound, else 2 if WeChat bound, else 3, which is also
        // the result without login info.
        val login_type = if (ui == null || ui.isMobileBound != 1) {
            if (ui == null || ui.isWeChatBound != 1) {
                3
            } else {
                2
            }
        } else {
            1
        }
        put("login_type", login_type)
        return this
    }

    fun addVipStatus(): BaseEvent {
        val vipInfo = User.getInstance().vipInfo
        put(
            "vip_status",
            if (vipInfo != null && vipInfo.isVip == 1) 1 else 2
        )
        return this
    }
}
