/*
 * Closed set of two unbind targets, WeChat and Mobile, each a singleton object.
 */
package com.cf.scan.user.model

sealed class UnbindType {
    object WeChat : UnbindType();
    object Mobile : UnbindType();
}
