/*
 * Lists the three WeChat destinations a WXShareTask can target.
 */
package com.cf.scan.wxapi.share

enum class WXShareTo{
    Friend,Moment,Favorites
}
