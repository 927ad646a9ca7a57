/*
 * Mutable holder for a user's profile fields; the mobile-verified flag defaults to 0.
 */
package com.cf.scan.user.model

class BasicInfo {
    var nickname:String? = null
    var registerTime:String? = null
    var avatar:String? = null;
    var mobile:String? = null
    var maskMobile:String? = null
    var isMobileVerified = 0
}
