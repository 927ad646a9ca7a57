/*
 * Reports a "scankingfree_document" event with page and action integers plus the picture mode name
 * read from the export helper at report time, without user attributes.
 */
package app.stats

import com.cf.scan.modules.appcorewraper.GCoreWrapper

class ScanDocumentEvent : BaseEvent("scankingfree_document") {
    companion object {
        private val TAG = ScanDocumentEvent::class.java.simpleName
        fun reportDocument(_page: Int, _action: Int) {
            val event = ScanDocumentEvent()
            event.put("page", _page)
            event.put("action", _action)
            event.put("picmode", GCoreWrapper.getInstance().exportHelper.pictureMode.name)
            event.report()
        }
    }
}
