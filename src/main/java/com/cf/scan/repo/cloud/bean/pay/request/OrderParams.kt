/*
 * Order arguments with extra_info and scene as Gson keys; both stay null unless assigned.
 */
package com.cf.scan.repo.cloud.bean.pay.request

import com.google.gson.annotations.SerializedName

class OrderParams {

    /**
     * extra_info
     */
    @SerializedName("extra_info")
    var extraInfo: String? = null

    /**
     * scene
     */
    @SerializedName("scene")
    var scene: String? = null
}
