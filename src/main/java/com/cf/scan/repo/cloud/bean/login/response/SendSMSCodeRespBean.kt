/*
 * SMS code response; Gson reads the keys mobile, type and expires by their property names.
 */
package com.cf.scan.repo.cloud.bean.login.response

import com.cf.scan.repo.cloud.bean.ResponseBaseBean

data class SendSMSCodeRespBean(val mobile:String, val type: String, val expires: String): ResponseBaseBean()
