/*
 * Mutable VIP-status holder with int flags and counters plus a Long expiry time.
 */
package com.cf.scan.user.model

class VipInfo {
    var isVip = 0
    var vipPackage = ""
    var expireTime:Long = 0L
    var payTimes = 0
    var level = 0
}
