/*
 * Response to a conversion request, carrying its id under convert_id.
 */
package com.cf.scan.repo.cloud.bean.talrotor.response

import com.cf.scan.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

data class DoConvertResponseBean(@SerializedName("convert_id") val convertId: String): ResponseBaseBean()
