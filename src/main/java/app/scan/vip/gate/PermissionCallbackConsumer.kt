/*
 * Passes a permission response to an optional callback. Any ret other than 0 yields null,
 * including a missing respCommon, because null != 0; otherwise bean.permission is delivered.
 */
package app.scan.vip.gate

import com.cf.scan.repo.cloud.bean.config.response.GetPermissionResponseBean
import com.cf.scan.repo.cloud.bean.config.response.PermissionResponse
import io.reactivex.functions.Consumer

class PermissionCallbackConsumer(
    val callback: ((PermissionResponse?) -> Unit)?
) : Consumer<GetPermissionResponseBean> {
    override fun accept(bean: GetPermissionResponseBean) {
        if (bean.respCommon?.ret != 0) {
            callback?.invoke(null)
            return
        }
        callback?.invoke(bean.permission)
    }
}
