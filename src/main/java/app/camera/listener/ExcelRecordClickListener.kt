/*
 * Opens the Excel OCR record screen from the fragment's activity, then reports a usage event with
 * codes 1 and 7.
 */
package app.camera.listener

import android.content.Intent
import android.view.View
import app.stats.UseProcessEvent
import com.cf.scan.modules.camerascan.CameraFragment
import com.cf.scan.modules.excelocr.excelocrrecord.ExcelOcrRecordActivity

class ExcelRecordClickListener(private val fragment: CameraFragment):View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = fragment.requireActivity()
        activity.startActivity(Intent(activity, ExcelOcrRecordActivity::class.java))
        UseProcessEvent.reportUseProcess(1, 7)
    }
}
