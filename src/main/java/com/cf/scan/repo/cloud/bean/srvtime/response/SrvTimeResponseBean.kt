/*
 * Gson model of a server time reply; both timestamps stay 0 and now stays null when their keys are
 * absent.
 */
package com.cf.scan.repo.cloud.bean.srvtime.response

import com.google.gson.annotations.SerializedName

class SrvTimeResponseBean {

    @SerializedName("nano_timestamp")
    var nanoTimestamp: Long = 0

    @SerializedName("second_timestamp")
    var secondTimestamp: Long = 0

    @SerializedName("now")
    var now: String? = null
}
