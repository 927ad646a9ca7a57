/*
 * Calls the Alipay SDK's payV2 with the order string and maps the returned resultStatus to one of
 * three listener callbacks. It must be started off the main thread, for example through
 * AliPayRunnable.
 */
package app.scan.core.alipay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask

/**
 * Runs one Alipay payment for [activity] and reports the result to [listener] on the main thread:
 * resultStatus 9000 is success, 6001 is cancel, anything else is a failure.
 */
class AliPayTask(private val activity: Activity, private val listener: AliPayListener) {

    /** Blocks until the SDK returns, so it must run off the main thread. */
    fun pay(orderInfo: String) {
        val result = PayTask(activity).payV2(orderInfo, true)
        // A missing resultStatus becomes "", which falls to onFailed.
        val status = result["resultStatus"] ?: ""
        val info = result["memo"] ?: ""
        // Posting to the main looper lets listeners touch views directly.
        Handler(Looper.getMainLooper()).post {
            when (status) {
                "9000" -> listener.onSuccess()
                "6001" -> listener.onCancel()
                else -> listener.onFailed(status, info)
            }
        }
    }
}
