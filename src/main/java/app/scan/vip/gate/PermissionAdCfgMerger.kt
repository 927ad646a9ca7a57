/*
 * Sets a field on the permission response it receives and returns that same object, so
 * combineLatest emits the permission response carrying the latest ad config.
 */
package app.scan.vip.gate

import com.cf.scan.repo.cloud.bean.adcfg.AdCfgResp
import com.cf.scan.repo.cloud.bean.config.response.GetPermissionResponseBean
import io.reactivex.functions.BiFunction

/**
 * 合并权限与广告配置结果，将广告配置塞进响应对象供 Callback 使用。
 */
object PermissionAdCfgMerger : BiFunction<GetPermissionResponseBean, AdCfgResp, GetPermissionResponseBean> {
    override fun apply(
        permissionResp: GetPermissionResponseBean,
        adCfgResp: AdCfgResp
    ): GetPermissionResponseBean {
        // PermissionResultConsumer later reads remainCount and adPos from this field.
        permissionResp.adSceneCfg = adCfgResp
        return permissionResp
    }
}
