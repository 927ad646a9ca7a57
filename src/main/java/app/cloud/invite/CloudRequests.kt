package app.cloud.invite

import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.RequestBaseBean
import com.cf.scan.repo.cloud.bean.config.request.GetPermissionRequestBean
import com.cf.scan.repo.cloud.bean.config.response.GetPermissionResponseBean
import com.cf.scan.repo.cloud.bean.login.request.LoginRequestBean
import com.cf.scan.repo.cloud.bean.login.response.LoginResponseBean
import com.cf.scan.repo.cloud.bean.vip.response.VipInfoResp
import n0.a.d0.a_2
import n0.a.k
import n0.a.s

object CloudRequests {
    /**
     * The getter runs on every access and passes CloudExecutor.getExecutor() to a_2.a each time.
     */
    val scheduler: s
        get() = a_2.a(CloudExecutor.getExecutor())

    fun fetchUserInfo(): k<LoginResponseBean> {
        // One bean goes to createApi, which fills its common fields, and then to the request
        // itself.
        val requestBean = RequestBaseBean()
        return CloudApiProvider.createApi(requestBean).getUserInfo(requestBean)
            .subscribeOn(scheduler)
    }

    fun fetchVipInfo(): k<VipInfoResp> {
        val requestBean = RequestBaseBean()
        return CloudApiProvider.createApi(requestBean).getVipInfo(requestBean)
            .subscribeOn(scheduler)
    }


    /**
     * Common fields the caller set on requestBean are overwritten by createApi before sending.
     */
    fun touristLogin(requestBean: LoginRequestBean): k<LoginResponseBean> {
        return CloudApiProvider.createApi(requestBean).touristLogin(requestBean).subscribeOn(
            scheduler
        )
    }


    fun fetchPermission(requestBean: GetPermissionRequestBean): k<GetPermissionResponseBean> {

        return CloudApiProvider.createApi(requestBean).getPermission(requestBean).subscribeOn(
            scheduler
        )
    }

}
