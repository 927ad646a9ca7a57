/*
 * Narrows each int to a byte before passing it on, keeping only the low eight bits, so 300 arrives
 * as 44 and 200 as -56.
 */
package lib.scan.app.report.events

import app.stats.MainEvent

/**
 * Scanner-page report; it sends the same codes as the main event.
 */
object CF_AGD_SCAN_SCANNER {
    fun report(type: Int, place: Int, extra: Int) {
        MainEvent.reportMainTab(type.toByte(), place.toByte(), extra.toByte())
    }
}
