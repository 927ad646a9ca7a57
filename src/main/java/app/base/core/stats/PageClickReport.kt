/*
 * Each report is only one debug log line tagged PageClickReport. The detail arguments default to 0
 * or null, so callers may pass just page and button.
 */
package app.base.core.stats

/**
 * Click report of a page button (page, button, then optional detail values). The tree has no
 * event definition for it, so a report only logs its values.
 */
class PageClickReport {
    companion object {
        fun report(page: Byte, button: Byte, source: Byte = 0, extra: String? = null, state: Byte = 0, value: Int = 0) {
            app.util2.AppLog.d("PageClickReport", "page=$page button=$button source=$source extra=$extra state=$state value=$value")
        }
    }
}
