/*
 * Closed set of three login states, IDLE, LOGINING and SUCCESS, each a singleton object.
 */
package com.cf.scan.user.model

sealed class LoginState {
    object IDLE : LoginState()
    object LOGINING : LoginState()
    object SUCCESS : LoginState()
}
