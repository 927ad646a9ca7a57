package app.cloud.invite

import com.cf.scan.repo.cloud.bean.invite.response.ObtainedVipData
import n0.a.k
import n0.a.y.o

object NeedPopVipTipsMapper : o<ObtainedVipData, k<Boolean>> {
    override fun apply(resp: ObtainedVipData): k<Boolean> {

        val data = resp

        // Boolean is given as V here, matching what the callable casts to.
        return k.fromCallable<Boolean>(NeedPopVipTipsCallable<Boolean>(data))
    }
}
