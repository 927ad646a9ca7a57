package com.cf.scan.repo.cloud

import app.cloud.invite.CloudApiProvider
import com.cf.scan.repo.cloud.bean.RequestBaseBean

/**
 * The name most callers use for [CloudApiProvider]: builds the cloud API, filling the bean's
 * common block first when one is given.
 */
object CloudAPIBuilder {
    @JvmStatic
    fun build(): CloudAPI = CloudApiProvider.createApi()

    @JvmStatic
    fun build(bean: RequestBaseBean): CloudAPI = CloudApiProvider.createApi(bean)
}
