/*
 * Chains a user-info fetch after vip info. The vip response is ignored, and fetchUserInfo's result
 * is returned as Any.
 */
package app.user.session

import app.cloud.invite.CloudRequests
import com.cf.scan.repo.cloud.bean.vip.response.VipInfoResp
import io.reactivex.functions.Function

/**
 * 拿到会员信息后继续拉取用户信息。
 */
object VipInfoFunction : Function<VipInfoResp, Any> {

    override fun apply(vipInfoResp: VipInfoResp): Any {
        return CloudRequests.fetchUserInfo()
    }
}
