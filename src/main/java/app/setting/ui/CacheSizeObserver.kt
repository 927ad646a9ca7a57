/*
 * Writes each LiveData value, including null, straight into the settings screen's cache size text.
 */
package app.setting.ui

import androidx.lifecycle.Observer
import com.cf.scan.modules.setting.SettingActivity

/**
 * Shows the measured cache size.
 */
class CacheSizeObserver(private val activity: SettingActivity) : Observer<String> {
    override fun onChanged(size: String?) {
        activity.binding.cacheSizeText.text = size
    }
}
