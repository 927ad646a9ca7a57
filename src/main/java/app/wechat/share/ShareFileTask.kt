/*
 * Builds the message for sharing a local file. A null or empty filePath throws
 * IllegalArgumentException. When isSupportedApi is true, an existing file is sent as a
 * FileProvider content URI readable by com.tencent.mm. Otherwise the raw path goes to
 * WXFileObject.
 */
package app.wechat.share

import android.content.Intent
import androidx.core.content.FileProvider
import app.util.AppContext
import app.util2.DateFormatter
import com.cf.scan.wxapi.WXApi
import com.cf.scan.wxapi.share.WXShareTask
import com.cf.scan.wxapi.share.WXShareTo
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.File

/**
 * 微信文件分享任务
 */
class ShareFileTask(api: IWXAPI,
                    shareTo: WXShareTo,
                    val shareData: ShareData) : WXShareTask(api, shareTo) {
  override fun createMessage(): WXMediaMessage {
    if (shareData.filePath.isNullOrEmpty()) {
      throw IllegalArgumentException("Invalid file path")
    }
    val message: WXMediaMessage
    val wxAPI = WXApi.instance
    if (wxAPI.isSupportedApi()) {
      message = WXMediaMessage()
      val fileObject = WXFileObject()
      var realFilePath: String? = null
      val file = File(shareData.filePath!!)
      // A missing file leaves filePath null instead of failing; the message is still returned.
      if (file.exists()) {
        val context = AppContext.Holder.get()
        val uri = FileProvider.getUriForFile(context, "${context.applicationContext.packageName}.fileprovider", file)
        // Without this read grant the other package could not open the content URI.
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        realFilePath = uri.toString()
      }
      fileObject.filePath = realFilePath
      message.mediaObject = fileObject
      message.title = shareData.title
      message.description = shareData.description
    } else {
      message = WXMediaMessage()
      message.mediaObject = WXFileObject(shareData.filePath)
      message.title = shareData.title
      message.description = shareData.description
    }
    return message
  }

  override fun generateTaskId(): String {
    // The wxshare_ prefix is what WXApiEventDelegate matches to route the share response back.
    return "wxshare_file_${DateFormatter.format()}"
  }
}
