/*
 * Error stage of QqShare's multi-file pipeline: any Throwable from the mapping steps dismisses
 * loading and shows the share_failure string, and the error itself is not logged.
 */
package app.share.export

import android.content.Context
import com.cmcm.notemaster.R
import io.reactivex.functions.Consumer

internal class QqShareErrorConsumer(private val owner: QqShare, private val context: Context) :
    Consumer<Any> {
    override fun accept(it: Any) {
        it as Throwable
        owner.dismissLoading()
        owner.showToast(context, context.getString(R.string.share_failure))
    }
}
