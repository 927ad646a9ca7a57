/*
 * Starts the activity described by a parameter map: CLASS names the target class, BUNDLE supplies
 * optional extras and REQUEST_CODE picks the launch form.
 */
package app.login.observer

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.cf.scan.common.ui.basebinding.BaseBindingActivity

class StartActivityObserver(private val activity: BaseBindingActivity<*, *>) : Observer<Map<String, Any?>> {
    override fun onChanged(params: Map<String, Any?>?) {
        val clz = params!!["CLASS"] as Class<*>
        val bundle = params["BUNDLE"] as Bundle?
        val code = params["REQUEST_CODE"] as Int
        val intent = Intent(activity, clz)
        bundle?.let { intent.putExtras(bundle) }
        // REQUEST_CODE must be present as an Int. A code of 1 goes through startActivityForResult,
        // while 0 or -1 uses startActivity.
        if (code > 0) {
            activity.startActivityForResult(intent, code)
        } else {
            activity.startActivity(intent)
        }
    }
}
