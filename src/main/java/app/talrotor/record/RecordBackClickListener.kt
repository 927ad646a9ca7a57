/*
 * Routes a click on its view to the activity's back handling through onBackPressed.
 */
package app.talrotor.record

import android.view.View
import com.cf.scan.modules.talrotor.record.RecordActivity

class RecordBackClickListener(private val activity: RecordActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }

}
