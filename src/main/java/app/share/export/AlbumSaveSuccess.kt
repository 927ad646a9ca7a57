/*
 * Success handler called once per saved item: it logs the Boolean result and bumps a counter held
 * in a Ref.IntRef. When the count reaches total, it dismisses loading and shows a saved toast.
 */
package app.share.export

import android.content.Context
import app.util2.AppLog
import com.cf.scan.share.action.ArchiveSave2Album
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class AlbumSaveSuccess(
    private val album: ArchiveSave2Album,
    private val counter: Ref.IntRef,
    private val total: Int,
    private val context: Context
) : Consumer<Any> {
    override fun accept(it: Any) {
        it as Boolean
        AppLog.info("Save_to_Album", "succeed: $it")
        // The increment comes before the check, so with total 3 the third success fires the toast.
        // Because the test is >=, any later call fires it again.
        if (++this.counter.element >= total) {
            album.dismissLoading()
            album.showToast(context, "已保存到相册")
        }
    }
}
