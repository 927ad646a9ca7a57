/*
 * Counts rapid taps and, on the eighth, flips AppConfig's isDevelop flag. It then saves the config
 * as JSON in the default PrefsStore, toasts the new environment and refreshes the device info. The
 * tap time and count live in Ref holders supplied by the caller, so they persist between clicks.
 */
package app.dev.actions

import android.view.View
import app.storage.PrefsStore
import app.ui.ids.AppConfig
import app.util2.DateFormatter
import app.util2.ToastUtils
import com.cf.scan.modules.dev.EggActivity
import kotlin.jvm.internal.Ref
import com.google.gson.Gson

class EggClickListener(
    private val activity: EggActivity,
    private val lastClickTime: Ref.LongRef,
    private val clickCount: Ref.IntRef
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now: Long = DateFormatter.Companion.now()
        val last = lastClickTime.element
        // A gap of more than 300 resets the count to 0, and that tap itself is not counted. The
        // very first tap, with last still 0, counts as 1, so eight quick taps from a fresh start
        // reach 8.
        if (last != 0L && now - last > 300) {
            clickCount.element = 0
        } else {
            clickCount.element++
        }
        lastClickTime.element = DateFormatter.Companion.now()
        // 连续快速点击 8 次切换测试/正式环境
        if (clickCount.element == 8) {
            val develop = !(AppConfig.config?.isDevelop ?: false)
            AppConfig.config?.isDevelop = develop
            try {
                val configJson: String = Gson().toJson(AppConfig.config)
                val store = PrefsStore.getDefault()!!
                store.storage.putString(store.buildKey("cf_app_config"), configJson)
                store.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ToastUtils.showToast(
                "当前是" + if (AppConfig.config?.isDevelop ?: false) "测试环境" else "正式环境"
            )
            EggActivity.refreshDeviceInfo(activity)
        }
    }

}
