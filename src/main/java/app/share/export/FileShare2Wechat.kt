/*
 * Shares one file, given by its path, to a contact. It goes through WXApi when that reports a
 * supported API, and otherwise through an explicit ACTION_SEND intent aimed at the com.tencent.mm
 * share activity. The SDK path reports its outcome only to FileWechatCallback's log. The intent
 * path does nothing, with no message, when no activity can receive it.
 */
package app.share.export

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.cf.scan.wxapi.WXApi
import com.cf.scan.wxapi.share.WXShareTo
import com.cf.scan.wxapi.share.WXShareType
import app.wechat.share.ShareData
import app.util2.AppLog
import app.file.FileUtils
import infoc.report.InfocUtils
import java.io.File

/**
 * 通过微信分享文件
 */
class FileShare2Wechat : FileShareAction2() {

    override fun perform(context: Context, data: String) {
        AppLog.i(TAG, data)
        if (WXApi.instance.isSupportedApi()) {
            // ShareData gets the file name from getFileName together with the path, and filePath
            // is set to the same path before share is called.
            ShareData(FileUtils.FileHelper.getFileName(data), data).apply {
                filePath = data
                WXApi.instance.share(
                        WXShareType.FILE, WXShareTo.Friend, this, FileWechatCallback()
                )
            }
        } else {
            Intent("android.intent.action.SEND").apply {
                component = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
                type = "file/*"
                putExtra(Intent.EXTRA_TITLE, data)
                putExtra(
                        Intent.EXTRA_STREAM,
                        InfocUtils.getShareUri(File(data), "com.tencent.mm")
                )
                // This flag lets the receiving app read the content URI built by getShareUri.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                checkIntentResolvable(context, this) { resolvable ->
                    if (resolvable) {
                        context.startActivity(this@apply)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "Share_file_to_WeChat"
    }
}
