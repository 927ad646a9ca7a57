/*
 * Chooses which OCR fragment pair to pass to switchFragment from an observed flag.
 */
package app.ocr.ui

import androidx.lifecycle.Observer
import com.cf.scan.modules.ocr.OcrResultActivity

class FragmentSwitchObserver<T>(private val activity: OcrResultActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // Only a true value selects the full-screen order; false and null both take the else
        // branch.
        if ((t as Boolean?) == true) {
            activity.switchFragment(activity.ocrResultFullScreenFragment, activity.ocrResultFragment)
        } else {
            activity.switchFragment(activity.ocrResultFragment, activity.ocrResultFullScreenFragment)
        }
    }
}
