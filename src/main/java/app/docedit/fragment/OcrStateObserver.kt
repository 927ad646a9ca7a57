/*
 * Passes each emitted OCR state to the fragment's handler; a value of any other type fails the
 * cast.
 */
package app.docedit.fragment

import androidx.lifecycle.Observer
import com.cf.scan.modules.docedit.DocumentFragment
import com.cf.scan.modules.docedit.viewmodel.DocumentViewModel

class OcrStateObserver(private val fragment: DocumentFragment) : Observer<Any?> {
    override fun onChanged(ocrState: Any?) {
        fragment.onOcrStateChanged(ocrState as DocumentViewModel.OcrState)
    }
}
