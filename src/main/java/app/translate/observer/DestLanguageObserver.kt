/*
 * Shows the selected target's display name in the destination field and saves its code to the
 * default MMKV store under the last-selected-destination key.
 */
package app.translate.observer

import androidx.lifecycle.Observer
import app.translate.model.TranslateTarget
import com.cf.scan.modules.translate.ui.TranslateFragment
import com.tencent.mmkv.MMKV

class DestLanguageObserver(private val fragment: TranslateFragment):
    Observer<Any?> {

    override fun onChanged(it: Any?) {
        val target = it as TranslateTarget
        fragment.binding.translateDestLanguage.setText(target.targetName)
        MMKV.defaultMMKV().putString("key_last_select_dest", target.target);
    }
}
