/*
 * Second map stage of WechatShare's multi-file share. It builds an ACTION_SEND_MULTIPLE image
 * intent for a fixed component, with the URI list as EXTRA_STREAM and a fixed title.
 */
package app.share.export

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import io.reactivex.functions.Function

internal object WechatIntentMapper : Function<Any, Any> {
    override fun apply(uriList: Any): Any {
        uriList as List<Uri?>
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            component = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
            type = "image/*"
            putExtra(Intent.EXTRA_TITLE, "Share images to...")
            // EXTRA_TEXT is set to an empty string list here, while QqIntentMapper leaves it out.
            putStringArrayListExtra(Intent.EXTRA_TEXT, ArrayList<String>())
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uriList))
            addFlags(1)
        }
        return intent
    }
}
