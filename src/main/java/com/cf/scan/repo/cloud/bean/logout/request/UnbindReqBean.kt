/*
 * Request body that carries an integer unbind type and a code string.
 */
package com.cf.scan.repo.cloud.bean.logout.request

import com.cf.scan.repo.cloud.bean.RequestBaseBean

data class UnbindReqBean(
    val type: Int,
    val code: String
) : RequestBaseBean()
