/*
 * Sends a tap on a view to the translate activity's back-press handling.
 */
package app.translate.listener

import android.view.View
import com.cf.scan.modules.translate.TranslateActivity

class TranslateBackClickListener(val activity: TranslateActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }



}
