/*
 * Reports a "scanking_webpage_loading" event with page name, URL, error code, load time and step.
 */
package app.stats

import tracker.debug.Debug
import tracker.event.AnalyticsEvent

class WebpageLoadingEvent  : AnalyticsEvent("scanking_webpage_loading") {
    companion object {

        fun reportWebpageLoading(
            _page_name: String, _url: String,
            _errorcode: Int, _spendtime: Long, _step: String
        ) {
            val event = WebpageLoadingEvent()
            event.put("page_name", _page_name)
            event.put("url", _url)
            event.put("err_code", _errorcode)
            // load_time is written directly into params as a decimal string, so 1500L becomes
            // "1500", and it is logged by hand only when debugging is enabled.
            event.params.put("load_time", _spendtime.toString())
            if (Debug.isEnabled()) {
                event.log(String.format("SET L: %s=%d", "load_time", _spendtime))
            }
            event.put("step", _step)
            event.report()
        }
    }
}
