/*
 * Connects image compression to a share action's loading dialog. The dialog opens when compression
 * starts and closes when it ends, and resultHandler then gets the result string, or null on error.
 */
package app.share.export

import android.content.Context
import app.garririo.compress.ImageCompressor2

/**
 * 带loading提示的回调
 */
internal class LoadingCallback(
        private val callback: FileShareAction,
        private val context: Context,
        //处理成功之后的结果回调
        private val resultHandler: (String?) -> Unit
) : ImageCompressor2.Callback {
    /**
     * onStart must run first; calling dismissLoading before showLoading has set loadingView
     * throws.
     */
    override fun onError(error: Throwable) {
        callback.dismissLoading()
        resultHandler.invoke(null)
    }

    override fun onStart() {
        callback.showLoading(context, "请稍候...")
    }

    override fun onSuccess(info: String) {
        callback.dismissLoading()
        resultHandler.invoke(info)
    }
}
