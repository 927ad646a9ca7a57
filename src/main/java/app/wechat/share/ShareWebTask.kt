/*
 * Builds a web page share message. linkUrl becomes the page URL; title, description and thumbData
 * are copied unchanged, nulls included. Nothing is validated.
 */
package app.wechat.share

import app.util2.DateFormatter
import com.cf.scan.wxapi.share.WXShareTask
import com.cf.scan.wxapi.share.WXShareTo
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * 分享网页任务
 */
class ShareWebTask(api: IWXAPI,
                   shareTo: WXShareTo,
                   val shareData: ShareData) : WXShareTask(api, shareTo) {
  override fun createMessage(): WXMediaMessage {
    val message = WXMediaMessage()
    val webpageObject = WXWebpageObject()
    webpageObject.webpageUrl = shareData.linkUrl
    message.mediaObject = webpageObject
    message.title = shareData.title
    message.description = shareData.description
    message.thumbData = shareData.thumbData
    return message
  }

  /**
   * The wxshare_ prefix lets WXApiEventDelegate route this share's response back.
   */
  override fun generateTaskId(): String {
    return "wxshare_web_page_${DateFormatter.format()}"
  }
}
