/*
 * Turns each invited-users response into a one-item Observable, using the shared LruCache under a
 * fixed key. If a failed response finds nothing cached, the failed response itself is emitted.
 */
package app.cloud.invite

import com.cf.scan.repo.cloud.bean.invite.response.SentVipData
import io.reactivex.Observable
import io.reactivex.functions.Function

object InviteUsersMapper : Function<SentVipData, Observable<SentVipData>> {
    override fun apply(resp: SentVipData): Observable<SentVipData> {

        var output: SentVipData = resp

            // successful responses are cached; failed ones fall back to the cached copy
            if (output.respCommon?.ret == 0) {
                CacheHolder.cache.put("usergrowth/query_inivte_users", output)
            } else {
                val outputCache = CacheHolder.cache.get("usergrowth/query_inivte_users")
                if (outputCache != null) {
                    output = outputCache as SentVipData
                }
            }

        return Observable.fromArray<SentVipData>(output)
    }

}
