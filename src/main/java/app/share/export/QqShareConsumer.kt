/*
 * Main-thread success stage of QqShare's multi-file pipeline. It dismisses loading, then passes
 * the built intent to checkIntentResolvable with a QqShareMultipleCallback holding this consumer
 * and the intent.
 */
package app.share.export

import android.content.Context
import android.content.Intent
import com.cf.scan.share.action.QqShareMultipleCallback
import io.reactivex.functions.Consumer

class QqShareConsumer(val owner: QqShare, val context: Context) : Consumer<Any> {
    override fun accept(it: Any) {
        it as Intent
        owner.dismissLoading()
        owner.checkIntentResolvable(context, it, QqShareMultipleCallback(this, it))
    }
}
