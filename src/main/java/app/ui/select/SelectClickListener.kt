/*
 * Click listener that dismisses the given SelectSingle whenever the view it is set on is clicked.
 */
package app.ui.select

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.cf.scan.common.ui.widget.selectsingle.SelectSingle

class SelectClickListener internal constructor(
    private val single: SelectSingle,
    context: Context?,
    parentWrapper: LinearLayout
) : View.OnClickListener {
    override fun onClick(view: View) {
        single.dismiss()
    }
}
