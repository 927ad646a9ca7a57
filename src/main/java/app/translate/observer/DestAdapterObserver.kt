/*
 * Fills the destination-language adapter with the observed target array and selects its first
 * item; a value of another type throws at the cast.
 */
package app.translate.observer

import androidx.lifecycle.Observer
import app.translate.model.TranslateTarget
import com.cf.scan.modules.translate.ui.TranslateFragment

class DestAdapterObserver(private val fragment: TranslateFragment):
    Observer<Any?> {

    override fun onChanged(it: Any?) {
        val targets = it as Array<TranslateTarget>
        fragment.destAdapter.submitList(targets.asList())
        fragment.destAdapter.selectItem(0)
    }
}
