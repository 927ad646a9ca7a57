/*
 * Wraps one InvoiceInfo under the JSON key "invoice" in a request built on RequestBaseBean.
 */
package com.cf.scan.repo.cloud.bean.feedback

import com.cf.scan.repo.cloud.bean.RequestBaseBean
import com.cf.scan.modules.setting.bean.InvoiceInfo
import com.google.gson.annotations.SerializedName

class RequestInvoiceBean : RequestBaseBean() {

    @SerializedName("invoice")
    var invoice: InvoiceInfo? = null
}
