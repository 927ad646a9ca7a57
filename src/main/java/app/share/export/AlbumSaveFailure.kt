/*
 * Error handler for a save-to-album subscription: it logs the counter's current value as the
 * failing item number without changing it, shows a failure toast and dismisses the album's loading
 * indicator.
 */
package app.share.export

import android.content.Context
import app.util2.AppLog
import com.cf.scan.share.action.ArchiveSave2Album
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class  AlbumSaveFailure(
    private val album: ArchiveSave2Album,
    private val counter: Ref.IntRef,
    private val context: Context
) : Consumer<Any> {
    override fun accept(it: Any) {
        it as Throwable
        AppLog.error("Save_to_Album", StringBuilder().append("NO ").append(counter.element).append(" failed to save").toString())
        album.showToast(context, "保存失败")
        album.dismissLoading()
    }
}
