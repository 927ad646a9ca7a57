package app.talrotor.record

import android.view.View
import com.cf.scan.modules.talrotor.TalroTorActivity
import com.cf.scan.modules.talrotor.record.RecordActivity

class RecordCloseClickListener(private val activity: RecordActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // A missing extra reads as 0, which just closes this screen. Only 1 reopens
        // TalroTorActivity first.
        val fromSrc = activity.intent.getIntExtra("extra_from_src", 0)
        if (fromSrc == 1) {
            TalroTorActivity.startActivity(activity)
        }
        activity.finish()
    }

}
