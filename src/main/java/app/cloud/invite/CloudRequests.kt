/*
 * Wraps CloudAPI calls as RxJava Observables that subscribe on a scheduler built from
 * CloudExecutor's executor. Each call gets a client from CloudApiProvider.createApi(bean), which
 * fills the bean's common fields, and then the same bean is sent. The request does not run until
 * the returned Observable is subscribed.
 */
package app.cloud.invite

import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.RequestBaseBean
import com.cf.scan.repo.cloud.bean.config.request.GetPermissionRequestBean
import com.cf.scan.repo.cloud.bean.config.response.GetPermissionResponseBean
import com.cf.scan.repo.cloud.bean.login.request.LoginRequestBean
import com.cf.scan.repo.cloud.bean.login.response.LoginResponseBean
import com.cf.scan.repo.cloud.bean.vip.response.VipInfoResp
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.Scheduler

object CloudRequests {
    /**
     * A new Scheduler wraps the executor on each read, but the work still runs on that executor's
     * threads.
     */
    val scheduler: Scheduler
        get() = Schedulers.from(CloudExecutor.getExecutor())

    fun fetchUserInfo(): Observable<LoginResponseBean> {
        // No fields beyond the common block are set before sending.
        val requestBean = RequestBaseBean()
        return CloudApiProvider.createApi(requestBean).getUserInfo(requestBean)
            .subscribeOn(scheduler)
    }

    fun fetchVipInfo(): Observable<VipInfoResp> {
        val requestBean = RequestBaseBean()
        return CloudApiProvider.createApi(requestBean).getVipInfo(requestBean)
            .subscribeOn(scheduler)
    }


    fun touristLogin(requestBean: LoginRequestBean): Observable<LoginResponseBean> {
        return CloudApiProvider.createApi(requestBean).touristLogin(requestBean).subscribeOn(
            scheduler
        )
    }


    fun fetchPermission(requestBean: GetPermissionRequestBean): Observable<GetPermissionResponseBean> {

        return CloudApiProvider.createApi(requestBean).getPermission(requestBean).subscribeOn(
            scheduler
        )
    }

}
