package app.mine.ui

import android.app.Activity
import app.cloud.invite.CloudAPIBuilder
import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.RequestBaseBean
import com.cf.scan.repo.cloud.bean.coupon.response.CouponResponseBean
import com.cf.scan.repo.cloudconf.bean.VipBackPopBean
import m0.j.b.j
import n0.a.k

// Fetches the first unreceived coupon template id and the VIP back pop config.
class CouponFetcher(val activity: Activity, val source: String?) {
    var callback: (() -> Unit)? = null
    var couponTemplateId: String = ""
    var vipBackPopBean: VipBackPopBean? = null

    /**
     * The request starts as soon as the fetcher is constructed.
     */
    init {
        val requestBean = RequestBaseBean()
        val api = CloudAPIBuilder.build(requestBean)
        val observable: k<CouponResponseBean> = api.getUnreceivedCoupon(requestBean)
        // Request runs on the cloud executor, the result is handled on the main thread
        val scheduler = n0.a.d0.a_2.a(CloudExecutor.executor)
        observable
            .subscribeOn(scheduler)
            .observeOn(n0.a.w.a.a_2.a())
            .subscribe(object : n0.a.y.g<Any?> {
                override fun accept(result: Any?) {
                    // A null result leaves both fields at their defaults.
                    val bean = result as CouponResponseBean? ?: return
                    val code = bean.respCommon?.ret
                    // A missing or non-zero ret counts as failure, so couponTemplateId stays ""
                    // and vipBackPopBean stays null.
                    if (code != 0) {
                        return
                    }
                    // Only the first coupon is used; an empty list keeps couponTemplateId as "".
                    if (bean.coupons.isNotEmpty()) {
                        couponTemplateId = bean.coupons[0].couponTemplateId
                    }
                    val extra = bean.extraInfo
                    // vipBackPopBean is set from extraInfo even when no coupon was returned.
                    vipBackPopBean = j().a(extra, VipBackPopBean::class.java)
                }
            })
    }
}
