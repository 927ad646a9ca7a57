/*
 * Triggers loadCacheSize only when the value is true, so a null or false result leaves the shown
 * size unchanged.
 */
package app.setting.ui

import androidx.lifecycle.Observer
import com.cf.scan.modules.setting.SettingActivity

/**
 * Measures the cache again once it has been cleaned.
 */
class CleanSuccessObserver(private val activity: SettingActivity) : Observer<Boolean> {
    override fun onChanged(success: Boolean?) {
        if (success == true) {
            activity.viewModel.loadCacheSize()
        }
    }
}
