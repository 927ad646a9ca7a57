/*
 * Like PermissionCallbackConsumer, it reports null unless ret is 0. On success it copies the
 * merged ad config onto the permission before delivering it.
 */
package app.scan.vip.gate

import com.cf.scan.repo.cloud.bean.config.response.GetPermissionResponseBean
import com.cf.scan.repo.cloud.bean.config.response.PermissionResponse
import io.reactivex.functions.Consumer

/**
 * 权限 + 广告配置合并结果的回调。
 */
class PermissionResultConsumer(
    val callback: ((PermissionResponse?) -> Unit)?
) : Consumer<GetPermissionResponseBean> {
    override fun accept(bean: GetPermissionResponseBean) {
        if (bean.respCommon?.ret != 0) {
            callback?.invoke(null)
            return
        }
        // Without ad config, remainAdCount becomes 0 and adPos becomes null.
        bean.permission.remainAdCount = bean.adSceneCfg?.remainCount ?: 0
        bean.permission.adPos = bean.adSceneCfg?.adPos
        callback?.invoke(bean.permission)
    }
}
