/*
 * Reports a "scankingfree_show" page-view event carrying only the page name.
 */
package app.stats

import tracker.event.AnalyticsEvent

class ShowEvent : AnalyticsEvent("scankingfree_show") {
    companion object {
        fun reportShow(_page_name: String) {
            val event = ShowEvent()
            event.put("page_name", _page_name)
            event.report()
        }
    }
}
