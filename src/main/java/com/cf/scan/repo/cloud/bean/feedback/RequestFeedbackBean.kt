/*
 * Carries a feedback submission as Gson-serialized JSON, adding scene, content and extra text
 * fields to those inherited from RequestBaseBean.
 */
package com.cf.scan.repo.cloud.bean.feedback

import com.cf.scan.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

class RequestFeedbackBean : RequestBaseBean() {

    /* 建议反馈页面场景 */
    @SerializedName("scene")
    var scene: String? = null

    @SerializedName("content")
    var content: String? = null

    /* 额外信息 */
    @SerializedName("extra")
    var extra: String? = null
}
