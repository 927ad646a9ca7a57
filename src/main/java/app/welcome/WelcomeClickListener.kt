/*
 * On click, reports main-tab event codes 4, 2, 0 first, then shows the privacy agreement dialog on
 * the held activity.
 */
package app.welcome

import android.view.View
import app.stats.MainEvent
import com.cf.scan.main.welcome.WelcomeActivity

class WelcomeClickListener(private val activity: WelcomeActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainEvent.reportMainTab(4, 2, 0)
        WelcomeActivity.showPrivacyAgreementDialog(activity)
    }
}
