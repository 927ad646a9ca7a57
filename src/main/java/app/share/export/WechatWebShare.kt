/*
 * Shares a web page link via WXApi using the ShareAction fields. title and description go into
 * ShareData, url becomes linkUrl, and shareTo picks the target. iconRes is rendered into PNG bytes
 * that become thumbData. The caller's callback, which may be null, is passed straight to
 * WXApi.share.
 */
package app.share.export

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import app.wechat.share.ShareData
import app.wechat.share.WXShareCallback
import com.cf.scan.wxapi.WXApi
import com.cf.scan.wxapi.share.WXShareType
import java.io.ByteArrayOutputStream

class WechatWebShare(private val context: Context, private val callback: WXShareCallback?) : ShareAction() {
    override fun execute() {
        // If the drawable cannot be loaded it is null, and thumbData is left null instead of the
        // share failing.
        val drawable = ContextCompat.getDrawable(context, iconRes)
        val format = Bitmap.CompressFormat.PNG
        // Render the icon into a bitmap and encode it as the thumbnail bytes
        val bmpData: ByteArray? = if (drawable == null) {
            null
        } else {
            val bitmap: Bitmap
            // A BitmapDrawable's own bitmap is encoded as is, while any other drawable is first
            // drawn onto a new bitmap.
            if (drawable is BitmapDrawable && drawable.bitmap != null) {
                bitmap = drawable.bitmap
            } else {
                // A drawable with no intrinsic size, such as a plain color reporting -1, gets a
                // 1x1 bitmap. Non-opaque drawables use ARGB_8888 to keep alpha, and opaque ones
                // use RGB_565.
                bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                    Bitmap.createBitmap(
                        drawable.intrinsicWidth, drawable.intrinsicHeight,
                        if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
                    )
                } else {
                    Bitmap.createBitmap(
                        1, 1,
                        if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
                    )
                }
                val canvas = Canvas(bitmap)
                // The bounds must be set to the canvas size, or draw would use the drawable's
                // current bounds and could leave the bitmap blank.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect on the bytes.
            bitmap.compress(format, 100, stream)
            stream.toByteArray()
        }
        // The ShareData constructor takes title and description; the page address is the link.
        val shareData = ShareData(title, description)
        shareData.linkUrl = url
        shareData.thumbData = bmpData
        WXApi.instance.share(WXShareType.WEB_PAGE, shareTo, shareData, callback)
    }
}
