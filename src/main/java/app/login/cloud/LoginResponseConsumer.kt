/*
 * Maps a login response to the callback, with success decided by respCommon.ret and the message
 * taken from respCommon.msg.
 */
package app.login.cloud

import com.cf.scan.repo.cloud.bean.ResponseBaseBean
import io.reactivex.functions.Consumer

class LoginResponseConsumer(private val callback: (Boolean, String?) -> Unit) :
    Consumer<ResponseBaseBean> {
    override fun accept(responseBaseBean: ResponseBaseBean) {
        // A null respCommon or null ret counts as failure, since null == 0 is false.
        val isSuccess = responseBaseBean.respCommon?.ret == 0
        return callback(isSuccess, responseBaseBean.respCommon?.msg)
    }
}
