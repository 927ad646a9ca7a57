/*
 * Gson entry describing a file by name, URL and MD5 value, each null when its key is absent.
 */
package com.cf.scan.repo.cloudconf.bean

import com.google.gson.annotations.SerializedName

class IndexBean {

    @SerializedName("file_name")
    var fileName: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("md5")
    var md5: String? = null
}
