/*
 * Request body that carries a scene name and an ad scene, which is null unless given.
 */
package com.cf.scan.repo.cloud.bean.ocr.request

import com.cf.scan.repo.cloud.bean.RequestBaseBean

data class CosTokenRequestBean(
    val scene: String,
    val ad_scene: String? = null
) : RequestBaseBean()
