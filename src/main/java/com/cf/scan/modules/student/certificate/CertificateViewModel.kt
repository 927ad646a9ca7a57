/*
 * Holds state for both certification pages so it survives configuration changes; an entered code
 * must be codeLength characters long.
 */
package com.cf.scan.modules.student.certificate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CertificateViewModel : ViewModel() {

    var verifyCode: String? = null

    val codeLength = 6

    var schoolName: String? = null

    val schoolEmail: MutableLiveData<String> = MutableLiveData<String>()

}
