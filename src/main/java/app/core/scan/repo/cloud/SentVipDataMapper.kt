/*
 * Has the flatMap function shape of RxJava. A ret of 0, or an answer with no respCommon at all,
 * passes on unchanged. Any other ret ends the stream with an IllegalStateException that carries
 * the ret and the server message.
 */
package app.core.scan.repo.cloud

import com.cf.scan.repo.cloud.bean.invite.response.SentVipData
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Passes on a gift-VIP answer whose ret is 0; any other ret becomes an error.
 */
object SentVipDataMapper : Function<SentVipData, ObservableSource<SentVipData>> {
    override fun apply(data: SentVipData): ObservableSource<SentVipData> {
        val ret = data.respCommon?.ret ?: 0
        return if (ret == 0) {
            Observable.just(data)
        } else {
            Observable.error(IllegalStateException("getSentVipData ret = $ret, msg = ${data.respCommon?.msg}"))
        }
    }
}
