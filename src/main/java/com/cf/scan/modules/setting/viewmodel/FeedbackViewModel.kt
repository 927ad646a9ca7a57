/*
 * Holds the feedback and invoice form data, each created lazily on first access, and reports
 * whether the current user has paid for VIP.
 */
package com.cf.scan.modules.setting.viewmodel

import androidx.lifecycle.ViewModel

import com.cf.scan.modules.setting.bean.FeedbackInfo
import com.cf.scan.modules.setting.bean.InvoiceInfo

import com.cf.scan.user.User

class FeedbackViewModel : ViewModel() {
    val feedbackInfo by lazy { FeedbackInfo("", "") }
    val invoiceInfo by lazy { InvoiceInfo() }

    fun hasPaidVip(): Boolean {
        val vipInfo = User.instance.vipInfo
        return vipInfo != null && vipInfo.payTimes > 0
    }
}
