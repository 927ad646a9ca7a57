/*
 * Request parameters for fetching one ad scene's configuration.
 */
package com.cf.scan.repo.cloud.bean.adcfg

import com.cf.scan.repo.cloud.bean.RequestBaseBean

/**
 * 获取广告场景配置参数
 */
class AdCfgReq : RequestBaseBean() {
    /**
     * Scene key; empty by default.
     */
    var scene: String = ""
}
