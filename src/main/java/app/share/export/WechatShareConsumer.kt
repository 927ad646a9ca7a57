package app.share.export

import android.content.Context
import android.content.Intent
import com.cf.scan.share.action.ArchiveShare2WechatShareMultiple31
import io.reactivex.functions.Consumer

internal class WechatShareConsumer(private val owner: WechatShare, private val context: Context) : Consumer<Any> {
    override fun accept(it: Any) {
        it as Intent
        // Runs on the main thread; loading is dismissed before checkIntentResolvable handles the
        // built intent.
        owner.dismissLoading()
        owner.checkIntentResolvable(context, it, ArchiveShare2WechatShareMultiple31(this, it))
    }
}
