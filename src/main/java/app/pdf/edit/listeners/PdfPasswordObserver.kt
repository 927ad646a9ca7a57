/*
 * Hands each emitted string to the core bridge's shareFile, together with the edit activity and
 * the fixed argument 7.
 */
package app.pdf.edit.listeners

import androidx.lifecycle.Observer
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.pdf.edit.PdfEditActivity

class PdfPasswordObserver<T>(private val activity: PdfEditActivity) : Observer<String> {

    override fun onChanged(t: String) {
        GCoreWrapper.getInstance().bridgeHelper.shareFile(activity, t, 7)
    }
}
