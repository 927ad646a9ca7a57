/*
 * Builds a video share message. linkUrl becomes the video URL; title, description and thumbData
 * are copied unchanged, nulls included. Nothing is validated.
 */
package app.wechat.share

import app.util2.DateFormatter
import com.cf.scan.wxapi.share.WXShareTask
import com.cf.scan.wxapi.share.WXShareTo
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * 分享视频任务
 */
class ShareVideoTask(api: IWXAPI,
                     shareTo: WXShareTo,
                     val shareData: ShareData) : WXShareTask(api, shareTo) {
  override fun createMessage(): WXMediaMessage {
    val message = WXMediaMessage()
    val video = WXVideoObject()
    video.videoUrl = shareData.linkUrl
    message.mediaObject = video
    message.title = shareData.title
    message.description = shareData.description
    message.thumbData = shareData.thumbData
    return message
  }

  /**
   * The wxshare_ prefix lets WXApiEventDelegate route this share's response.
   */
  override fun generateTaskId(): String {
    return "wxshare_video_${DateFormatter.format()}"
  }
}
