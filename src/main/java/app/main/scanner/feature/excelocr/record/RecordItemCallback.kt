/*
 * Adapts ItemCallback to ExcelOcrRecordActivity: each item click forwards the item id and title to
 * openPreview for that activity.
 */
package app.main.scanner.feature.excelocr.record

import com.cf.scan.modules.excelocr.excelocrrecord.ExcelOcrRecordActivity

class RecordItemCallback(private val activity: ExcelOcrRecordActivity) : ItemCallback {

    override fun onItemClick(itemId: String, itemTitle: String) {
        ExcelOcrRecordActivity.openPreview(activity, itemId, itemTitle)
    }

}
