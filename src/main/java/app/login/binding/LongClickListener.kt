/*
 * Forwards long clicks to the optional command's handler and always reports the long click as
 * consumed.
 */
package app.login.binding

import android.view.View
import com.cf.scan.common.ui.bindingadapter.command.ClickCommand

class LongClickListener(private val handler: ClickCommand<View>?) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        handler?.handler?.handle(v)
        return true
    }
}
