/*
 * Consumes a translate-configuration response from an RxJava stream and fills the translate view
 * model. When ret is 0 it publishes the source-language list, selects the first source, publishes
 * that source's targets and picks a target, preferring the one saved in MMKV; any other ret is
 * only logged. All updates use postValue, so observers see them later on the main thread, not
 * during this call.
 */
package app.translate.listener

import androidx.lifecycle.MutableLiveData
import app.util2.AppLog
import com.cf.scan.modules.translate.TranslateViewModel
import com.cf.scan.repo.cloud.bean.translate.response.TranslateCfg
import com.tencent.mmkv.MMKV
import io.reactivex.functions.Consumer

class TranslateConfigConsumer<T : Any>(val viewModel: TranslateViewModel) : Consumer<T> {
    override fun accept(t: T) {
        (t as TranslateCfg).let {
            // A null respCommon makes ret null, which is not 0, so that case is logged as a
            // failure too.
            if (it.respCommon?.ret == 0) {
                viewModel.languageList.postValue(it.src2Targets)
                // An empty source list leaves selectedLanguage, targetList and selectedTarget
                // unchanged.
                if (it.src2Targets.isNotEmpty()) {
                    val firstSelected = it.src2Targets[0]
                    viewModel.selectedLanguage.postValue(firstSelected)
                    viewModel.targetList.postValue(firstSelected.targets)
                    // Without targets, no target is selected and the saved choice is not
                    // consulted.
                    if (firstSelected.targets.isNotEmpty()) {
                        // Restore the last chosen target, falling back to the first one
                        val lastSelected = MMKV.defaultMMKV().getString(
                            "key_last_select_dest", ""
                        ) ?: ""
                        // Matching uses the target field, and if several targets share it the
                        // first one wins.
                        val lastResult = firstSelected.targets.firstOrNull {
                            it.target == lastSelected
                        }
                        if (lastResult == null) {
                            viewModel.selectedTarget.postValue(firstSelected.targets[0])
                        } else
                            (viewModel.selectedTarget as MutableLiveData).postValue(
                                lastResult
                            )
                    }
                }
            } else {
                AppLog.error(
                    "TranslateViewModel",
                    "query translate config fail, code: ${it.respCommon?.ret}, errMsg: ${it.respCommon?.msg}"
                )
            }
        }

    }

}
