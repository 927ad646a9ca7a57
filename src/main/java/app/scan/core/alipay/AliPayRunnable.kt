/*
 * Calls AliPayTask.pay on whichever thread runs it, usually a background executor.
 */
package app.scan.core.alipay

/**
 * Runs [task] for [orderInfo] on the thread it is started on.
 */
class AliPayRunnable(private val task: AliPayTask, private val orderInfo: String) : Runnable {
    override fun run() {
        task.pay(orderInfo)
    }
}
