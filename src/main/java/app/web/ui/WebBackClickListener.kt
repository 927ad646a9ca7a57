/*
 * Back button handler that lets the WebViewFragment handle back first. It finishes the host
 * activity only when the fragment reports it handled nothing.
 */
package app.web.ui

import android.view.View
import com.cf.scan.modules.web.fragment.WebViewFragment

class WebBackClickListener(private val fragment: WebViewFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // handleBackPress() 返回 false 则关闭 Activity
        if (!fragment.handleBackPress()) {
            fragment.requireActivity().finish()
        }
    }
}
