/*
 * Mutable login-result holder with uid, token and int flags; the flags default to 0, isTourist to
 * 1 and from to -1.
 */
package com.cf.scan.user.model

class LoginInfo {
    var uid:String? = null;
    var token:String? = null;
    var isMobileBound:Int = 0;
    var isWeChatBound:Int = 0;
    var isNewUser:Int = 0;
    var isTourist:Int = 1;
    var from: Int = -1
    val versionCode:Int = 1001059
}
