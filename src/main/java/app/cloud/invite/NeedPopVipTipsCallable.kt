/*
 * Reads needPopVipTips from the response at call time and returns it cast to V.
 */
package app.cloud.invite

import com.cf.scan.repo.cloud.bean.invite.response.ObtainedVipData
import java.util.concurrent.Callable

class NeedPopVipTipsCallable<V>(val data: ObtainedVipData) : Callable<V> {
    override fun call(): V {
        return data.needPopVipTips as V
    }

}
