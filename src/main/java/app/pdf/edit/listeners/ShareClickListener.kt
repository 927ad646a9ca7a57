/*
 * A click on this listener's view opens the signature dialog on the edit activity.
 */
package app.pdf.edit.listeners

import android.view.View
import com.cf.scan.modules.pdf.edit.PdfEditActivity

class ShareClickListener(private val activity: PdfEditActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        PdfEditActivity.showSignatureDialog(activity)
    }
}
