package app.share.export

import android.content.Context
import android.content.Intent
import com.cf.scan.share.action.ArchiveShare2QQShareMultiple31
import io.reactivex.functions.Consumer

internal class QqShareConsumer(private val owner: QqShare, private val context: Context) : Consumer<Any> {
    override fun accept(it: Any) {
        it as Intent
        // Runs on the main thread; loading is dismissed before checkIntentResolvable handles the
        // built intent.
        owner.dismissLoading()
        owner.checkIntentResolvable(context, it, ArchiveShare2QQShareMultiple31(this, it))
    }
}
