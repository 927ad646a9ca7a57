/*
 * Shows the selected source's display name in the source-language field; unlike the destination
 * choice, nothing is saved here.
 */
package app.translate.observer

import androidx.lifecycle.Observer
import app.translate.model.TranslateSource
import com.cf.scan.modules.translate.ui.TranslateFragment

class SrcLanguageObserver(private val fragment: TranslateFragment):
    Observer<Any?> {

    override fun onChanged(it: Any?) {
        val source = it as TranslateSource
        fragment.binding.translateSrcLanguage.setText(source.srcName)
    }
}
