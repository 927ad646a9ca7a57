/*
 * Builds the Intent from the fragment's context and launches through the fragment, so a result
 * comes back to the fragment; the map uses keys CLASS, BUNDLE and REQUEST_CODE.
 */
package app.login.observer

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.cf.scan.common.ui.basebinding.BaseBindingFragment

class StartFragmentActivityObserver(private val fragment: BaseBindingFragment<*, *>) : Observer<Map<String, Any?>> {
    override fun onChanged(params: Map<String, Any?>?) {
        // The map must be non-null and hold a Class under CLASS; a missing or mistyped entry
        // throws here.
        val clz = params!!["CLASS"] as Class<*>
        val bundle = params["BUNDLE"] as Bundle?
        val code = params["REQUEST_CODE"] as Int
        val intent = Intent(fragment.requireContext(), clz)
        bundle?.let { intent.putExtras(bundle) }
        if (code > 0) {
            fragment.startActivityForResult(intent, code)
        } else {
            fragment.startActivity(intent)
        }
    }
}
