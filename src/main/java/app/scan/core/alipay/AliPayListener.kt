/*
 * Callbacks for one payment's result, called on the main thread.
 */
package app.scan.core.alipay

/**
 * Outcome of an Alipay payment.
 */
interface AliPayListener {
    fun onSuccess()
    fun onCancel()
    fun onFailed(resultStatus: String, resultInfo: String)
}
