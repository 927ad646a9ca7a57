/*
 * Mutable student-status holder; both times are Long values defaulting to 0.
 */
package com.cf.scan.user.model

class StudentInfo {
    var isStudent:Boolean = false
    var createTime:Long = 0L
    var expireTime:Long = 0L
    var isExpired:Boolean = false
}
