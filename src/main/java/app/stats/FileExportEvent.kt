/*
 * Reports a "scankingfree_file_export" event from four byte codes (page, action, share type and
 * quality) stored under matching keys, without adding the shared user attributes.
 */
package app.stats

import tracker.event.AnalyticsEvent

class FileExportEvent : AnalyticsEvent("scankingfree_file_export") {

    companion object {


        fun reportFileExport(
            _page: Byte, _action: Byte,
            _sharetype: Byte, _quality: Byte
        ) {
            val event = FileExportEvent()
            event.put("page", _page)
            event.put("action", _action)
            event.put("sharetype", _sharetype)
            event.put("quality", _quality)
            event.report()
        }
    }
}
