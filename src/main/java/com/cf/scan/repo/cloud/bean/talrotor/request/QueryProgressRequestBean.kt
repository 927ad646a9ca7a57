/*
 * Request body that asks for a conversion's progress by its convert id.
 */
package com.cf.scan.repo.cloud.bean.talrotor.request

import com.cf.scan.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

data class QueryProgressRequestBean(
    @SerializedName("convert_id")
    val convertId:String
):RequestBaseBean()
