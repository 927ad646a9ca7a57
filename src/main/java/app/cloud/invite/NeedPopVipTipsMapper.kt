/*
 * Maps an obtained-VIP response to an Observable that emits its needPopVipTips flag, read through
 * NeedPopVipTipsCallable only when subscribed.
 */
package app.cloud.invite

import com.cf.scan.repo.cloud.bean.invite.response.ObtainedVipData
import io.reactivex.Observable
import io.reactivex.functions.Function

object NeedPopVipTipsMapper : Function<ObtainedVipData, Observable<Boolean>> {
    override fun apply(resp: ObtainedVipData): Observable<Boolean> {

        val data = resp

        return Observable.fromCallable<Boolean>(NeedPopVipTipsCallable<Boolean>(data))
    }
}
