/*
 * Second map stage of QqShare's multi-file share. It turns the URI list from QqUriMapper into an
 * ACTION_SEND_MULTIPLE image intent aimed at a fixed component, with the URIs as EXTRA_STREAM and
 * a fixed title.
 */
package app.share.export

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import io.reactivex.functions.Function

internal object QqIntentMapper : Function<Any, Any> {
    override fun apply(uris: Any): Any {
        uris as List<Uri?>
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            component = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
            type = "image/*"
            putExtra(Intent.EXTRA_TITLE, "Share images to...")
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
            addFlags(1)
        }
        return intent
    }
}
