package com.cf.scan.modules.setting.bean

/**
 * What the user typed into the invoice form; sent as the "invoice" object of the request.
 */
class InvoiceInfo {
    var title: String? = null
    var taxId: String? = null
    var company: String? = null
    var contact: String? = null
    var bank: String? = null
    var bankAccount: String? = null
    var email: String? = null
}
