/*
 * Permission lookup response pairing the permission state with an optional ad scene configuration.
 */
package com.cf.scan.repo.cloud.bean.config.response

import com.cf.scan.repo.cloud.bean.ResponseBaseBean
import com.cf.scan.repo.cloud.bean.adcfg.AdCfgResp

data class GetPermissionResponseBean(
    val permission: PermissionResponse
) : ResponseBaseBean() {
    var adSceneCfg: AdCfgResp? = null
}
