/*
 * Writes each emitted result into booleanState, and any error as false. LiveData's value setter
 * needs the main thread, so this observer must receive there. Subscription and completion are
 * ignored.
 */
package app.lib.scan.modules.setting.rx

import com.cf.scan.modules.setting.viewmodel.SettingViewModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Passes the cache-clean result to the settings view model.
 */
class SettingTaskObserver(private val viewModel: SettingViewModel) : Observer<Boolean> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Boolean) {
        viewModel.booleanState.value = t
    }

    override fun onError(e: Throwable) {
        viewModel.booleanState.value = false
    }

    override fun onComplete() {
    }
}
