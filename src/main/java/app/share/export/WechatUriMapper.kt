/*
 * First map stage of WechatShare's multi-file share, run on the io thread. Each file record
 * becomes a path through toPath and then a URI through insertImageUri, keeping the input order.
 */
package app.share.export

import android.content.Context
import android.net.Uri
import com.cf.scan.modules.file.data.ResponseFileInfo
import io.reactivex.functions.Function

internal class WechatUriMapper(private val owner: WechatShare, private val context: Context) : Function<Any, Any> {
    override fun apply(data: Any): Any {
        data as List<ResponseFileInfo>
        val uris = ArrayList<Uri?>(data.size)
        val it = data.iterator()
        while (it.hasNext()) {
            uris.add(owner.insertImageUri(context, owner.toPath(it.next())))
        }
        return uris
    }
}
