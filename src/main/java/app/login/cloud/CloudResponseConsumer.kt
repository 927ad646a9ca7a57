/*
 * Reports a response bean to the callback as success only when respCommon.ret is 0, passing
 * respCommon.msg along.
 */
package app.login.cloud

import com.cf.scan.repo.cloud.bean.ResponseBaseBean
import io.reactivex.functions.Consumer

class CloudResponseConsumer(private val callback: (Boolean, String?) -> Unit) : Consumer<ResponseBaseBean> {
    override fun accept(t: ResponseBaseBean) {
        // A null respCommon makes the check null == 0, which is false, so it reports failure with
        // a null message.
        callback(t.respCommon?.ret == 0, t.respCommon?.msg)
    }
}
