/*
 * Logs the vip fetch as succeeded under the fast-login tag, then hands the response to
 * UserBehavior.applyVipInfo.
 */
package app.user.session

import app.util2.AppLog
import com.cf.scan.repo.cloud.bean.vip.response.VipInfoResp
import com.cf.scan.user.UserBehavior
import io.reactivex.functions.Consumer

/**
 * 会员信息拉取成功：交给 UserBehavior 处理。
 */
class VipInfoSuccessConsumer(val userBehavior: UserBehavior) : Consumer<VipInfoResp> {

    override fun accept(vipInfoResp: VipInfoResp) {
        AppLog.info("UserBehavior", "[fastLogin] fetch vip info succeed")
        userBehavior.applyVipInfo(vipInfoResp)
    }
}
