/*
 * Closes the edit activity when the attached view is clicked.
 */
package app.pdf.edit.listeners

import android.view.View
import com.cf.scan.modules.pdf.edit.PdfEditActivity

class FinishClickListener(private val activity: PdfEditActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
