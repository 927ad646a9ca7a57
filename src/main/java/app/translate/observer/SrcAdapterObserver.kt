/*
 * Fills the source-language adapter with the observed source array and selects its first item; a
 * value of another type throws at the cast.
 */
package app.translate.observer

import androidx.lifecycle.Observer
import app.translate.model.TranslateSource
import com.cf.scan.modules.translate.ui.TranslateFragment

class SrcAdapterObserver(private val fragment: TranslateFragment):
    Observer<Any?> {

    override fun onChanged(it: Any?) {
        val sources = it as Array<TranslateSource>
        fragment.srcAdapter.submitList(sources.asList())
        fragment.srcAdapter.selectItem(0)
    }
}
