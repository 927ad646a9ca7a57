/*
 * Immutable SMS code request; Gson uses the property names mobile and reuse as keys.
 */
package com.cf.scan.repo.cloud.bean.login.request

import com.cf.scan.repo.cloud.bean.RequestBaseBean

data class SendSMSCodeReqBean (
    val mobile: String,
    val reuse: Boolean
): RequestBaseBean()
