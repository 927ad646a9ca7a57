/*
 * Reports a "scankingfree_click" event with the page name and the clicked button name, without the
 * shared user attributes.
 */
package app.stats

import tracker.event.AnalyticsEvent

class ClickEvent : AnalyticsEvent("scankingfree_click") {
    companion object {
        fun reportClick(_page_name: String, _button_click: String) {
            val  event = ClickEvent()
            event.put("page_name", _page_name)
            event.put("button_click", _button_click)
            event.report()
        }
    }

}
