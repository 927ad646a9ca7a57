/*
 * Shares images through WXApi or a fixed target component. An empty list shows an error toast. A
 * single file goes through WXApi directly when isSupportedApi returns true; otherwise it is first
 * compressed by ImageCompressor2, whose result reaches WechatShareSingleCallback through
 * LoadingCallback. Two or more files go through the io-thread stages WechatUriMapper and
 * WechatIntentMapper, then WechatShareConsumer or WechatShareErrorConsumer on the main thread.
 * shareImage reports its outcome only to the log.
 */
package app.share.export

import android.content.Context
import android.text.TextUtils
import app.garririo.compress.ImageCompressor2
import app.util.ThreadUtils
import app.util2.AppEnvironment
import app.util2.AppLog
import app.wechat.share.ShareData
import app.wechat.share.WXShareCallback
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.modules.garririo.compress.ImageCompressLauncher
import com.cf.scan.share.action.WechatShareSingleCallback
import com.cf.scan.wxapi.WXApi
import com.cf.scan.wxapi.share.WXShareTo
import com.cf.scan.wxapi.share.WXShareType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WechatShare : ImageShare() {

    /**
     * 分享文件
     */
    override fun perform(context: Context, data: List<ResponseFileInfo>) {
        AppLog.info("Share_to_WeChat", StringBuilder().append("file list size: ").append(data.size).toString())
        if (data.isEmpty()) {
            showToast(context, "分享失败，数据源异常")
            return
        }
        // The empty case has already returned, so <= 1 means exactly one file.
        if (data.size <= 1) {
            val item = data.first()
            val filePath: String = toPath(item)
            val wxApi = WXApi.instance
            if (wxApi.isSupportedApi()) {
                shareImage(filePath)
            } else {
                // Compress the image first, then share the result
                val onResult = WechatShareSingleCallback(this, context)
                // The compressor reads the source path, maxSize and target directory from these
                // params, and reports back through params.callback, which is set to a
                // LoadingCallback wrapping onResult.
                val imageCompressParams = ImageCompressor2.CompressParams()
                imageCompressParams.imagePath = filePath
                imageCompressParams.maxSize = 300
                imageCompressParams.targetDir = AppEnvironment.compressDir
                imageCompressParams.callback = LoadingCallback(this, context, onResult)
                val compressor = ImageCompressor2(imageCompressParams, null)
                // These checks run before any background work. A missing image path or target
                // directory is reported through sendResult with a NullPointerException, so the
                // callback gets an error instead of compression starting.
                if (TextUtils.isEmpty(compressor.params.imagePath) && compressor.params.callback != null) {
                    compressor.sendResult(2, NullPointerException("image file cannot be null"))
                } else if (TextUtils.isEmpty(compressor.params.targetDir) && compressor.params.callback != null) {
                    compressor.sendResult(2, NullPointerException("targetDir cannot be null"))
                } else {
                    val handler = compressor.handler
                    // The message goes to the compressor's handler first, and only then does
                    // ImageCompressLauncher run the compression on a ThreadUtils worker.
                    handler.sendMessage(handler.obtainMessage(1))
                    ThreadUtils.execute(ImageCompressLauncher(compressor))
                }
            }
        } else {
            // Either consumer dismisses this loading indicator.
            showLoading(context)
            Observable.fromArray(data)
                .subscribeOn(Schedulers.io())
                .map(WechatUriMapper(this, context))
                .map(WechatIntentMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WechatShareConsumer(this, context), WechatShareErrorConsumer(this, context))
        }
    }

    /**
     * Sends the path as an IMAGE share to WXShareTo.Friend. The result only reaches
     * WechatImageCallback, so the user gets no toast on failure.
     */
    fun shareImage(imagePath: String) {
        val shareData = ShareData("Share_to_WeChat", "share image to wechat")
        shareData.imagePath = imagePath
        val callback = WechatImageCallback()
        WXApi.instance.share(WXShareType.IMAGE, WXShareTo.Friend, shareData, callback)
    }

    /**
     * Only logs the outcome. errCode is not logged, and a null errMsg prints as "null".
     */
    class WechatImageCallback : WXShareCallback {

        override fun onSuccess() {
            AppLog.info("Share_to_WeChat", "share successfully")
        }

        override fun onFailure(errCode: Int, errMsg: String?) {
            AppLog.info("Share_to_WeChat", "share failed, $errMsg")
        }
    }

}
