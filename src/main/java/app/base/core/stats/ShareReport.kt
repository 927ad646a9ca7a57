/*
 * Each call writes one debug log line tagged ShareReport with the four byte values and does
 * nothing else.
 */
package app.base.core.stats

/**
 * Report of a share action (page, step, target: WeChat 1, QQ 2, more 4, result). The tree has no
 * event definition for it, so a report only logs its values.
 */
object ShareReport {
    @JvmStatic
    fun report(page: Byte, step: Byte, target: Byte, result: Byte) {
        app.util2.AppLog.d("ShareReport", "page=$page step=$step target=$target result=$result")
    }
}
