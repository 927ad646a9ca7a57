package app.mine.ui

import io.reactivex.schedulers.Schedulers

import io.reactivex.functions.Consumer

import io.reactivex.android.schedulers.AndroidSchedulers

import android.app.Activity
import app.cloud.invite.CloudApiProvider
import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.RequestBaseBean
import com.cf.scan.repo.cloud.bean.coupon.response.CouponResponseBean
import com.cf.scan.repo.cloudconf.bean.VipBackPopBean
import com.google.gson.Gson
import io.reactivex.Observable

// Fetches the first unreceived coupon template id and the VIP back pop config.
class CouponFetcher(val activity: Activity, val source: String?) {
    var callback: (() -> Unit)? = null
    /** Set by the pay page; run before the recall offer leads back to paying (nothing is granted here). */
    var beforeRecallPay: (() -> Unit)? = null
    var couponTemplateId: String = ""
    var vipBackPopBean: VipBackPopBean? = null

    /**
     * The request starts as soon as the fetcher is constructed.
     */
    init {
        val requestBean = RequestBaseBean()
        val api = CloudApiProvider.createApi(requestBean)
        val observable: Observable<CouponResponseBean> = api.getUnreceivedCoupon(requestBean)
        // Request runs on the cloud executor, the result is handled on the main thread
        val scheduler = Schedulers.from(CloudExecutor.executorDef)
        observable
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Any?> {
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
                    vipBackPopBean = Gson().fromJson(extra, VipBackPopBean::class.java)
                }
            })
    }
}
