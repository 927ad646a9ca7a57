/*
 * Click listener that closes the given ExcelOcrRecordActivity through its static finishActivity
 * helper, whatever view was clicked.
 */
package app.main.scanner.feature.excelocr.record

import android.view.View
import com.cf.scan.modules.excelocr.excelocrrecord.ExcelOcrRecordActivity

class RecordClickListener(private val activity: ExcelOcrRecordActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        ExcelOcrRecordActivity.finishActivity(activity)
    }

}
