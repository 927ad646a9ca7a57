/*
 * Base for a WeChat share job, where subclasses build the outgoing WXMediaMessage in
 * createMessage.
 */
package com.cf.scan.wxapi.share

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import app.util2.DateFormatter

abstract class WXShareTask(val api: IWXAPI,
                           val shareTo:WXShareTo) {
    /**
     * Computed once on first read, so an overriding generateTaskId decides the id.
     */
    val taskId:String by lazy {
        generateTaskId()
    }

    open fun generateTaskId():String{
        return "wxshare_${DateFormatter.format()}"
    }

    abstract fun createMessage():WXMediaMessage
}
