/*
 * Builds the message for sharing a local image. A null or empty imagePath throws
 * IllegalArgumentException. When isSupportedApi is true, an existing image is sent as a
 * FileProvider content URI readable by com.tencent.mm. A missing image instead leaves imagePath
 * null. Otherwise the image is decoded into memory and embedded, with a PNG thumbnail attached.
 */
package app.wechat.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.content.FileProvider
import app.util.AppContext
import app.util.BitmapUtils
import app.util2.DateFormatter
import com.cf.scan.wxapi.WXApi
import com.cf.scan.wxapi.share.WXShareTask
import com.cf.scan.wxapi.share.WXShareTo
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * 微信图片分享任务
 */
class ShareImageTask(api: IWXAPI,
                     shareTo: WXShareTo,
                     val shareData: ShareData) : WXShareTask(api, shareTo) {
  override fun createMessage(): WXMediaMessage {
    if (shareData.imagePath.isNullOrEmpty()) {
      throw IllegalArgumentException("Invalid image data")
    }
    val message: WXMediaMessage
    val wxAPI = WXApi.instance
    if (wxAPI.isSupportedApi()) {
      message = WXMediaMessage()
      val imageObject = WXImageObject()
      var realFilePath: String? = null
      val file = File(shareData.imagePath!!)
      if (file.exists()) {
        val context = AppContext.Holder.get()
        // The authority is the package name plus .fileprovider, e.g. com.example.app.fileprovider
        // for package com.example.app.
        val uri = FileProvider.getUriForFile(context, "${context.applicationContext.packageName}.fileprovider", file)
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        realFilePath = uri.toString()
      }
      imageObject.imagePath = realFilePath
      message.mediaObject = imageObject
      message.title = shareData.title
      message.description = shareData.description
    } else {
      // A blank path or a failed decode leaves bitmap null. The image object then gets null and
      // thumbData stays null.
      val bitmap: Bitmap? = if ((BitmapUtils.isBlank(shareData.imagePath))) {
        null
      } else {
        BitmapFactory.decodeFile(shareData.imagePath)
      }
      val thumbBitmap: Bitmap? = if (bitmap != null) {
        // The thumbnail is always 100 by 100, so a 400x200 image is stretched rather than cropped.
        Bitmap.createScaledBitmap(bitmap, 100, 100, true)
      } else {
        null
      }
      message = WXMediaMessage()
      message.mediaObject = WXImageObject(bitmap)
      message.title = shareData.title
      message.description = shareData.description
      val compressFormat = Bitmap.CompressFormat.PNG
      var thumbData: ByteArray? = null
      if (thumbBitmap != null) {
        val stream = ByteArrayOutputStream()
        thumbBitmap.compress(compressFormat, 100, stream)
        thumbData = stream.toByteArray()
      }
      message.thumbData = thumbData
      // Recycled only after the image object and the thumbnail bytes have been produced from it.
      bitmap?.recycle()
    }
    return message
  }

  override fun generateTaskId(): String {
    // The wxshare_ prefix lets WXApiEventDelegate recognise this task's share response.
    return "wxshare_image_${DateFormatter.format()}"
  }
}
