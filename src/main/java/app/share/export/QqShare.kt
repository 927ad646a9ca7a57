/*
 * Shares images to one fixed app component. An empty list shows an error toast and stops. A single
 * file is sent directly as an ACTION_SEND intent whose stream URI comes from
 * InfocUtils.getShareUri. Two or more files go through the io-thread stages QqUriMapper and
 * QqIntentMapper, then QqShareConsumer or QqShareErrorConsumer on the main thread. Both paths end
 * in checkIntentResolvable with a callback that holds the intent.
 */
package app.share.export

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.share.action.QqShareSingleCallback
import infoc.report.InfocUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * QQ分享
 */
class QqShare : ImageShare() {

    override fun perform(context: Context, data: List<ResponseFileInfo>) {
        if (data.isEmpty()) {
            showToast(context, "分享失败，数据源异常")
            return
        }
        // The empty case has already returned, so <= 1 here means exactly one file.
        if (data.size <= 1) {
            val filePath = toPath(data[0])
            val intent = Intent(Intent.ACTION_SEND).apply {
                component = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
                type = "image/*"
                putExtra(Intent.EXTRA_TITLE, "Share images to...")
                putExtra(Intent.EXTRA_STREAM, InfocUtils.getShareUri(File(filePath), "com.tencent.mobileqq"))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            checkIntentResolvable(context, intent, QqShareSingleCallback(this, context, intent))
        } else {
            // Either consumer dismisses this loading indicator.
            showLoading(context)
            Observable.fromArray(data)
                .subscribeOn(Schedulers.io())
                .map(QqUriMapper(this, context))
                .map(QqIntentMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(QqShareConsumer(this, context),
                    QqShareErrorConsumer(this, context))
        }
    }
}
