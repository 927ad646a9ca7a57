/*
 * Sends a file straight to one hard-coded external app by building an explicit ACTION_SEND intent
 * with a content URI issued for that app's package.
 */
package app.share.export

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import infoc.report.InfocUtils
import java.io.File

/**
 * QQ 分享动作：把文件直接以流的形式交给 QQ 处理。
 */
class QqShareAction : FileShareAction2() {

    override fun perform(context: Context, data: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.component = ComponentName("com.tencent.mobileqq",
                "com.tencent.mobileqq.activity.JumpActivity")
        intent.type = "file/*"
        intent.putExtra(Intent.EXTRA_TITLE, data)
        val fileUri = InfocUtils.getShareUri(File(data), "com.tencent.mobileqq")
        intent.putExtra(Intent.EXTRA_STREAM, fileUri)
        // Grants the receiving app read access to the stream URI; without it the target cannot
        // open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        checkIntentResolvable(context, intent) { context.startActivity(intent) }
    }
}
