/*
 * Click handler that finishes the given TalroTorActivity whenever the attached view is tapped.
 */
package app.scan.convert.ui

import android.view.View
import com.cf.scan.modules.talrotor.TalroTorActivity

class CloseClickListener(val activity: TalroTorActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
