/*
 * Builds a plain-text share message. Neither field is validated.
 */
package app.wechat.share

import app.util2.DateFormatter
import com.cf.scan.wxapi.share.WXShareTask
import com.cf.scan.wxapi.share.WXShareTo
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * 分享文字任务
 */
class ShareTextTask(api: IWXAPI,
                    shareTo: WXShareTo,
                    val shareData: ShareData) : WXShareTask(api, shareTo) {
  override fun createMessage(): WXMediaMessage {
    val message = WXMediaMessage()
    val textObject = WXTextObject()
    // The title, not the description, becomes the shared text. message.title and thumbData stay
    // unset.
    textObject.text = shareData.title
    message.mediaObject = textObject
    message.description = shareData.description
    return message
  }

  override fun generateTaskId(): String {
    // The wxshare_ prefix lets WXApiEventDelegate route this share's response.
    return "wxshare_text_${DateFormatter.format()}"
  }

}
