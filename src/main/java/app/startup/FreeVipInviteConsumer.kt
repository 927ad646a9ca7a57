/*
 * RxJava consumer that shows the invited-successfully dialog on the given MainActivity when it
 * receives true; false does nothing.
 */
package app.startup

import com.cf.scan.main.MainActivity
import com.cf.scan.modules.freevip.FreeVipInvitedSuccessfulDialog
import io.reactivex.functions.Consumer

class FreeVipInviteConsumer(private val activity: MainActivity) : Consumer<Boolean> {
    override fun accept(invited: Boolean) {
        if (invited) {
            FreeVipInvitedSuccessfulDialog(activity, 7).show()
        }
    }
}
