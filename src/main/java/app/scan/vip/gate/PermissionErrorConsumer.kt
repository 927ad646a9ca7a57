/*
 * Logs the throwable's message under the VipPermission tag without calling any caller callback.
 */
package app.scan.vip.gate

import app.util2.AppLog
import io.reactivex.functions.Consumer

/**
 * 权限 + 广告配置合并查询的错误回调。
 */
object PermissionErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        AppLog.info("VipPermission", "failed to fetch vip permission state: ${throwable.message}")
    }
}
