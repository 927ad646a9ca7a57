/*
 * On click, opens the record screen from the fragment's activity with argument 1, then reports a
 * main-tab stats event.
 */
package app.tabfile

import android.view.View
import com.cf.scan.modules.talrotor.record.RecordActivity
import com.cf.scan.modules.tabfile.FileFragment
import app.stats.MainEvent

class ConvertRecordClickListener(private val fragment: FileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // requireActivity throws if the fragment is not attached to an activity.
        RecordActivity.launch(fragment.requireActivity(), 1)
        MainEvent.reportMainTab(2, 4, 0)
    }
}
