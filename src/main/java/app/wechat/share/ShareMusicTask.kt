/*
 * Builds a music share message. linkUrl becomes the music URL; title, description and thumbData
 * are copied unchanged, nulls included. Nothing is validated.
 */
package app.wechat.share

import app.util2.DateFormatter
import com.cf.scan.wxapi.share.WXShareTask
import com.cf.scan.wxapi.share.WXShareTo
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * 微信音乐分享任务
 */
class ShareMusicTask(api: IWXAPI,
                     shareTo: WXShareTo,
                     val shareData: ShareData) : WXShareTask(api, shareTo) {
  override fun createMessage(): WXMediaMessage {
    val message = WXMediaMessage()
    val music = WXMusicObject()
    music.musicUrl = shareData.linkUrl
    message.mediaObject = music
    message.title = shareData.title
    message.description = shareData.description
    message.thumbData = shareData.thumbData
    return message
  }

  /**
   * The wxshare_ prefix lets WXApiEventDelegate route this share's response.
   */
  override fun generateTaskId(): String {
    return "wxshare_music_${DateFormatter.format()}"
  }
}
