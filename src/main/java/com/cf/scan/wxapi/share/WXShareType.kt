/*
 * Enumerates the content kinds a WeChat share may carry.
 */
package com.cf.scan.wxapi.share

public enum class WXShareType{
    TEXT,
    IMAGE,
    MUSIC,
    VIDEO,
    WEB_PAGE,
    FILE
}
